// Stand-in for Minecraft's Text (stubs/, not part of the mod): plain text only.
package net.minecraft;

public interface class_2561 {
    /** The text as a plain string. */
    String getString();

    /** Text of that string. */
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
