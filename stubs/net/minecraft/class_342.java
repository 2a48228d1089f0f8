// Stand-in for Minecraft's TextFieldWidget (stubs/, not part of the mod): typed characters are
// appended and Backspace deletes the last one.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> changedListener = text -> { };

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** Sets the text, cut to the maximum length, and tells the changed listener. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changedListener.accept(this.text);
    }

    /** The text. */
    public String method_1882() {
        return text;
    }

    /** Sets what is called with the new text on every change. */
    public void method_1863(Consumer<String> listener) {
        changedListener = listener;
    }

    /** Sets the most characters the text may hold. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Sets what is shown while the text is empty. */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Any character is appended at the end; Minecraft inserts only valid ones, at the cursor.
        method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) {
            return false;
        }
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    protected String shown() {
        return text.isEmpty() && placeholder != null ? placeholder.getString() : text;
    }
}
