// Stand-in for Minecraft's Camera (stubs/, not part of the mod).
package net.minecraft;

public record class_4184(class_243 pos) {
    /** Where the camera is. */
    public class_243 method_19326() {
        return pos;
    }
}
