// Stand-in for Fabric API's KeyBindingHelper (stubs/, not part of the mod); the stand-in key binding
// takes presses from its creation on.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /** Registers the key binding and returns it. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
