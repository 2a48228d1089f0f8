// Stand-in for Minecraft's Drawable (stubs/, not part of the mod).
package net.minecraft;

public interface class_4068 {
    /** Draws it. */
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
