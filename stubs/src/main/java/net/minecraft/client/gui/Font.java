// Plain stand-in for net.minecraft.client.gui.Font: a type only; the recorded GUI keeps text, not glyphs.
package net.minecraft.client.gui;

public class Font {
}
