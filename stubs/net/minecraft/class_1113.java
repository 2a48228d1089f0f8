// Stand-in for Minecraft's SoundInstance (stubs/, not part of the mod): a sound to start or stop.
package net.minecraft;

public interface class_1113 {
}
