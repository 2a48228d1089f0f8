// Stand-in for Minecraft's ClickableWidget (stubs/, not part of the mod): a box with a text that a
// click inside presses.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    protected final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** The left edge. */
    public int method_46426() {
        return x;
    }

    /** The top edge. */
    public int method_46427() {
        return y;
    }

    /** The width. */
    public int method_25368() {
        return width;
    }

    /** The height. */
    public int method_25364() {
        return height;
    }

    /** The text that the widget shows. */
    protected abstract String shown();

    /** What a click inside does. */
    protected void onPress() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_51433(null, shown(), x + 4, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any button presses here, silently; Minecraft takes only the left one and plays a click.
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (inside) {
            onPress();
        }
        return inside;
    }
}
