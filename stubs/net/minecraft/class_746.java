// Stand-in for Minecraft's ClientPlayerEntity (stubs/, not part of the mod).
package net.minecraft;

public class class_746 extends class_1297 {
    public class_746(class_243 pos) {
        super(pos);
    }
}
