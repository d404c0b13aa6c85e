// Plain stand-in for net.minecraft.client.gui.GuiGraphicsExtractor: records each fill, outline, text and blit as a line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Nothing is drawn here: each call only appends one formatted line to operations, unlike the
 * game's GUI graphics, which queue the element for the screen.
 */
public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final List<String> operations = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public void fill(int x0, int y0, int x1, int y1, int color) {
        record("fill %d,%d to %d,%d %s", x0, y0, x1, y1, hex(color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        record("outline %d,%d size %dx%d %s", x, y, width, height, hex(color));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        record("text %d,%d %s%s \"%s\"", x, y, hex(color), dropShadow ? " shadow" : "", text.getString());
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        record("blit %s %s %d,%d size %dx%d uv %.1f,%.1f of %dx%d",
            pipeline, texture, x, y, width, height, u, v, textureWidth, textureHeight);
    }

    /** Everything drawn so far, one short line per operation, in order. */
    public List<String> operations() {
        return Collections.unmodifiableList(operations);
    }

    private void record(String format, Object... args) {
        operations.add(String.format(Locale.ROOT, format, args));
    }

    private static String hex(int color) {
        return String.format(Locale.ROOT, "#%08X", color);
    }
}
