// Stand-in for Minecraft's Element (stubs/, not part of the mod): what takes keys, characters and
// clicks. Each does nothing unless overridden.
package net.minecraft;

public interface class_364 {
    /** Gives or takes the focus. */
    default void method_25365(boolean focused) {
    }

    /** A typed character; true when handled. */
    default boolean method_25400(char chr, int modifiers) {
        return false;
    }

    /** A click; true when handled. */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** A key press; true when handled. */
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
