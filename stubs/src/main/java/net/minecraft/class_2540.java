// Stand-in for Minecraft's PacketByteBuf (class_2540): the values written, read back in order. An
// item stack is written as a copy, so the reader gets its own stack, as it does over the network.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    private final Deque<Object> values = new ArrayDeque<>();

    public class_2540 method_10793(class_1799 stack) {
        values.add(stack.method_7972());
        return this;
    }

    public class_1799 method_10819() {
        return (class_1799) values.remove();
    }
}
