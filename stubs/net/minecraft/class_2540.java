// Stand-in for Minecraft's PacketByteBuf (stubs/, not part of the mod): bytes are read in the order
// they were written.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

public class class_2540 {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    /** Writes the int in 7-bit groups, low first, the top bit set on all but the last. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.add((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        bytes.add((byte) value);
        return this;
    }

    /** Reads an int written by method_10804. */
    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte b;
        // There is no five-byte limit here, whereas Minecraft throws on a longer int.
        do {
            b = bytes.remove();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** Writes the string's UTF-8 length, then its bytes. */
    public class_2540 method_10814(String string) {
        byte[] data = string.getBytes(StandardCharsets.UTF_8);
        method_10804(data.length);
        for (byte b : data) {
            bytes.add(b);
        }
        return this;
    }

    /** Reads a string written by method_10814. */
    public String method_19772() {
        byte[] data = new byte[method_10816()];
        for (int i = 0; i < data.length; i++) {
            data[i] = bytes.remove();
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
