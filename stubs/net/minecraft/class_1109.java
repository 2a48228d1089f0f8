// Stand-in for Minecraft's PositionedSoundInstance (stubs/, not part of the mod).
package net.minecraft;

public record class_1109(class_3414 sound, float pitch, float volume) implements class_1113 {
    /** A sound heard at the same volume wherever the player is. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, pitch, volume);
    }

    @Override
    public String toString() {
        return sound.id().toString();
    }
}
