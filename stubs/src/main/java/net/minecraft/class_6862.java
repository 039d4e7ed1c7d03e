// Stand-in for Minecraft's TagKey (class_6862). Membership is read from the data files on the class
// path, data/<ns>/tags/<registry>s/<path>.json, as the game loads them: plain ids, "#ns:tag"
// references and {"id": ..., "required": false} entries. An optional id that is not registered is
// skipped; a required one that is missing breaks the whole tag, which then holds nothing.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Whether the entry is in this tag of the given registry (host side). */
    boolean contains(class_2378<T> entries, T entry) {
        try {
            return resolve(entries, id, new HashSet<>()).contains(entries.method_10221(entry));
        } catch (IllegalStateException e) {
            System.err.println("Couldn't load tag " + id + ": " + e.getMessage());
            return false;
        }
    }

    private Set<class_2960> resolve(class_2378<T> entries, class_2960 tag, Set<class_2960> seen) {
        Set<class_2960> members = new HashSet<>();
        if (!seen.add(tag)) {
            return members;
        }
        String path = "data/" + tag.method_12836() + "/tags/" + registry.method_29177().method_12832() + "s/" + tag.method_12832() + ".json";
        try {
            Enumeration<URL> files = class_6862.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject file = JsonParser.parseReader(reader).getAsJsonObject();
                    for (JsonElement value : file.getAsJsonArray("values")) {
                        boolean required = !value.isJsonObject() || !value.getAsJsonObject().has("required")
                                || value.getAsJsonObject().get("required").getAsBoolean();
                        String ref = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (ref.startsWith("#")) {
                            members.addAll(resolve(entries, new class_2960(ref.substring(1)), seen));
                        } else if (entries.method_10250(new class_2960(ref))) {
                            members.add(new class_2960(ref));
                        } else if (required) {
                            throw new IllegalStateException("missing required entry " + ref);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return members;
    }
}
