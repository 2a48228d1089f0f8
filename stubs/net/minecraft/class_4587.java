// Stand-in for Minecraft's MatrixStack (stubs/, not part of the mod): one entry, the identity.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final class_4665 entry = new class_4665();

    /** The top entry. */
    public class_4665 method_23760() {
        return entry;
    }

    public static class class_4665 {
        private final Matrix4f positionMatrix = new Matrix4f();

        /** The matrix that places vertices. */
        public Matrix4f method_23761() {
            return positionMatrix;
        }
    }
}
