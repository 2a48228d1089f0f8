// Stand-in for Minecraft's CheckboxWidget (stubs/, not part of the mod): a 17 px box and its label;
// a click inside toggles it and calls the callback.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean checked;
    private final class_8930 callback;

    private class_4286(int x, int y, class_2561 message, boolean checked, class_8930 callback) {
        super(x, y, 17 + 6 * message.getString().length(), 17, message);
        this.checked = checked;
        this.callback = callback;
    }

    /** True while checked. */
    public boolean method_20372() {
        return checked;
    }

    /** A builder for a checkbox with that label. */
    public static class_8929 method_54787(class_2561 message, class_327 textRenderer) {
        return new class_8929(message);
    }

    @Override
    protected void onPress() {
        checked = !checked;
        if (callback != null) {
            callback.onValueChange(this, checked);
        }
    }

    @Override
    protected String shown() {
        return (checked ? "[x] " : "[ ] ") + message.getString();
    }

    public static class class_8929 {
        private final class_2561 message;
        private int x;
        private int y;
        private boolean checked;
        private class_8930 callback;

        private class_8929(class_2561 message) {
            this.message = message;
        }

        /** Places the checkbox. */
        public class_8929 method_54789(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /** Sets whether it starts checked. */
        public class_8929 method_54794(boolean checked) {
            this.checked = checked;
            return this;
        }

        /** Sets what is called when it is toggled. */
        public class_8929 method_54791(class_8930 callback) {
            this.callback = callback;
            return this;
        }

        /** Builds the checkbox. */
        public class_4286 method_54788() {
            return new class_4286(x, y, message, checked, callback);
        }
    }

    public interface class_8930 {
        /** Called with the new state when the checkbox is toggled. */
        void onValueChange(class_4286 checkbox, boolean checked);
    }
}
