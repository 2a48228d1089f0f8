// Stand-in for Minecraft's MinecraftClient (stubs/, not part of the mod): the player, the world,
// the open screen and the sound manager of the stand-in game.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1144 soundManager = new class_1144();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;

    /** The one client. */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** The sound manager. */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** Opens the screen, laid out for a 640x360 window, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Fixed at 640x360 here; Minecraft uses the scaled window size.
            screen.method_25423(this, 640, 360);
        }
    }
}
