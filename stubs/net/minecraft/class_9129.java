// Stand-in for Minecraft's RegistryByteBuf (stubs/, not part of the mod).
package net.minecraft;

public class class_9129 extends class_2540 {
}
