// Stand-in for Minecraft's SoundEvent (stubs/, not part of the mod): the id of a declared sound.
package net.minecraft;

public record class_3414(class_2960 id) {
    /** Makes the sound event with that id. */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }
}
