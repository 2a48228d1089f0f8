// Stand-in for Minecraft's TextRenderer (stubs/, not part of the mod): the stand-in widgets take
// each character as 6 px wide.
package net.minecraft;

public class class_327 {
}
