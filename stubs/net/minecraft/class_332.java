// Stand-in for Minecraft's DrawContext (stubs/, not part of the mod): it prints each box and text it
// draws, with its position and colour, so that a screen can be read.
package net.minecraft;

public class class_332 {
    /** Fills the box from x1 y1 to x2 y2. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("box %d %d to %d %d colour 0x%08X%n", x1, y1, x2, y2, color);
    }

    /** Fills the box with a gradient from the top colour to the bottom one. */
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        System.out.printf("box %d %d to %d %d colour 0x%08X to 0x%08X%n", x1, y1, x2, y2, colorStart, colorEnd);
    }

    /** Draws the text centred on x. */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        // Width taken as 6 px a character; Minecraft measures it with the text renderer.
        method_51439(textRenderer, text, centerX - 3 * text.getString().length(), y, color, true);
    }

    /** Draws the text from x and returns where it ends. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" at %d %d colour 0x%08X%n", text, x, y, color);
        return x + 6 * text.length();
    }

    /** Draws the text from x and returns where it ends. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }
}
