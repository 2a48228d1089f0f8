// Stand-in for Minecraft's InputUtil (stubs/, not part of the mod): keys by their GLFW code.
package net.minecraft;

public class class_3675 {
    /** The key with that GLFW code. */
    public static class_306 method_1447(int code) {
        return new class_306(code);
    }

    public record class_306(int code) {
    }

    public enum class_307 {
        field_1668
    }
}
