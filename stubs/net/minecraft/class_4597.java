// Stand-in for Minecraft's VertexConsumerProvider (stubs/, not part of the mod).
package net.minecraft;

public interface class_4597 {
    /** The buffer for that layer. */
    class_4588 getBuffer(class_1921 layer);
}
