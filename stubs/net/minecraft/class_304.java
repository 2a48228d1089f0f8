// Stand-in for Minecraft's KeyBinding (stubs/, not part of the mod): it counts the presses of its key
// until the game takes them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final int code;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        BINDINGS.add(this);
    }

    /** Counts a press on every binding of that key. */
    public static void method_1420(class_3675.class_306 key) {
        // Every binding of the key counts here; Minecraft counts the press on one binding per key.
        for (class_304 binding : BINDINGS) {
            if (binding.code == key.code()) {
                binding.field_1661++;
            }
        }
    }

    /** Takes one press; false when there is none. */
    public boolean method_1436() {
        if (field_1661 == 0) {
            return false;
        }
        field_1661--;
        return true;
    }
}
