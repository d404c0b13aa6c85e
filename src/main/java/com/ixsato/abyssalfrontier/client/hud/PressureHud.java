/*
 * Draws a top-left depth panel while the player is under water and carries a depth gauge. Each
 * frame, render samples pressure at the player's height and asks PressureProtection for an
 * exposure rating based on the number of diving gear pieces worn. The band and risk choose the
 * colors. The panel shows the band name, depth and atmospheres, the risk with its safe depth, one
 * pip per gear slot, and a horizontal depth meter. That meter is made of colored band segments
 * drawn by drawBandSegment and a pulsing marker. The meter and the marker share one depth-to-pixel
 * scale that uses MAX_DISPLAY_DEPTH as full width.
 */
package com.ixsato.abyssalfrontier.client.hud;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.item.DivingGear;
import com.ixsato.abyssalfrontier.item.ModItems;
import com.ixsato.abyssalfrontier.pressure.PressureBand;
import com.ixsato.abyssalfrontier.pressure.PressureExposure;
import com.ixsato.abyssalfrontier.pressure.PressureModel;
import com.ixsato.abyssalfrontier.pressure.PressureProtection;
import com.ixsato.abyssalfrontier.pressure.PressureReading;
import com.ixsato.abyssalfrontier.pressure.PressureRisk;

import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

public final class PressureHud {
    private static final Identifier HUD_ID = AbyssalFrontier.id("pressure_hud");
    private static final Identifier GAUGE_TEXTURE = AbyssalFrontier.id("textures/item/depth_gauge.png");
    private static final int PANEL_WIDTH = 148;
    private static final int PANEL_HEIGHT = 59;
    /**
     * Full scale of the depth meter. Deeper readings leave the marker pinned at the right end.
     */
    private static final int MAX_DISPLAY_DEPTH = 80;

    private PressureHud() {
    }

    public static void initialize() {
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, HUD_ID, PressureHud::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!AbyssalFrontierConfig.get().showDepthHud) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.level == null) {
            return;
        }

        // Because the panel only renders under water, the sample below can pass true for
        // submerged.
        if (!minecraft.player.isUnderWater()) {
            return;
        }

        // Any gauge anywhere in the inventory counts, not only one held in hand.
        if (!minecraft.player.getInventory().contains(stack -> stack.is(ModItems.DEPTH_GAUGE))) {
            return;
        }

        PressureReading reading = PressureModel.sample(
            minecraft.level.getSeaLevel(),
            minecraft.player.getY(),
            true
        );
        PressureBand band = reading.band();
        PressureExposure exposure = PressureProtection.evaluate(
            reading,
            DivingGear.countWornPieces(minecraft.player)
        );
        int x = 12;
        int y = 12;
        // While the risk is SAFE, the accent follows the depth band. Otherwise it takes the risk's
        // color.
        int accentColor = exposure.risk() == PressureRisk.SAFE ? band.hudColor() : exposure.risk().hudColor();
        // 0.5 + 0.5 * sin ranges over 0..1, so the alpha swings between 150 and 205 with a period
        // of about 2π * 260 ≈ 1634 ms. Reduced motion holds it at 205, the top of that range.
        int pulseAlpha = AbyssalFrontierConfig.get().reducedMotion
            ? 205
            : 150 + (int) (55.0 * (0.5 + 0.5 * Math.sin(Util.getMillis() / 260.0)));
        // Replaces the accent's alpha byte with the pulse: an alpha of 150 (0x96) turns accent
        // 0xFFRRGGBB into 0x96RRGGBB. High contrast then overrides both the accent and the marker,
        // and makes the marker solid white.
        int markerColor = pulseAlpha << 24 | (accentColor & 0x00FFFFFF);
        if (AbyssalFrontierConfig.get().highContrastHud) {
            accentColor = exposure.risk() == PressureRisk.SAFE ? 0xFF00FFF0 : 0xFFFF405D;
            markerColor = 0xFFFFFFFF;
        }

        graphics.fill(x, y, x + PANEL_WIDTH, y + PANEL_HEIGHT, 0xC20A1219);
        graphics.fill(x, y, x + 3, y + PANEL_HEIGHT, accentColor);
        graphics.outline(x, y, PANEL_WIDTH, PANEL_HEIGHT, 0xAA6D8796);

        // Draws the whole 16x16 gauge texture at full size. The text lines start at x + 31, which
        // clears the icon.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            GAUGE_TEXTURE,
            x + 8,
            y + 8,
            0.0F,
            0.0F,
            16,
            16,
            16,
            16
        );

        Component bandText = Component.translatable(band.translationKey());
        Component depthText = Component.translatable(
            "hud.abyssal_frontier.pressure_reading",
            reading.depthBlocks(),
            String.format(Locale.ROOT, "%.1f", reading.atmospheres())
        );
        Component statusText = Component.translatable(
            "hud.abyssal_frontier.pressure_status",
            Component.translatable(exposure.risk().translationKey()),
            exposure.safeDepth()
        );

        graphics.text(minecraft.font, bandText, x + 31, y + 7, accentColor, true);
        graphics.text(minecraft.font, depthText, x + 31, y + 19, 0xFFE7F7FA, true);
        graphics.text(minecraft.font, statusText, x + 8, y + 31, exposure.risk().hudColor(), true);
        // Pips start 27 px from the panel's right edge. Each pip is 3 px wide and sits 5 px after
        // the previous one.
        drawProtectionPips(graphics, x + PANEL_WIDTH - 27, y + 9, exposure.wornPieces(), accentColor);

        int meterX = x + 8;
        int meterY = y + 47;
        // The meter is 132 px wide, so each block of depth is 1.65 px.
        int meterWidth = PANEL_WIDTH - 16;
        graphics.fill(meterX, meterY, meterX + meterWidth, meterY + 5, 0xD9040A0E);
        // Segment depths are fixed here at 0–16, 16–36, 36–64 and 64–80. Each segment takes its
        // band's color, scaled by the same integer math as the marker: 16 → 26 px, 36 → 59 px, 64
        // → 105 px.
        drawBandSegment(graphics, meterX, meterY, meterWidth, 0, 16, PressureBand.SURFACE.hudColor());
        drawBandSegment(graphics, meterX, meterY, meterWidth, 16, 36, PressureBand.TWILIGHT.hudColor());
        drawBandSegment(graphics, meterX, meterY, meterWidth, 36, 64, PressureBand.MIDNIGHT.hudColor());
        drawBandSegment(graphics, meterX, meterY, meterWidth, 64, MAX_DISPLAY_DEPTH, PressureBand.ABYSSAL.hudColor());

        // Integer scaling clamped to 0..130 keeps the 2 px marker inside the meter. Depth 40 gives
        // 40 * 132 / 80 = 66. Depth 100 gives 165, which is clamped to 130. A negative depth gives
        // 0.
        int markerX = meterX + Math.min(
            meterWidth - 2,
            Math.max(0, reading.depthBlocks()) * meterWidth / MAX_DISPLAY_DEPTH
        );
        // The marker overhangs the 5 px track by 2 px above and below.
        graphics.fill(markerX, meterY - 2, markerX + 2, meterY + 7, markerColor);
        graphics.outline(meterX, meterY, meterWidth, 5, 0xCC9FB6C2);
    }

    private static void drawProtectionPips(
        GuiGraphicsExtractor graphics,
        int x,
        int y,
        int wornPieces,
        int accentColor
    ) {
        for (int index = 0; index < DivingGear.PIECE_COUNT; index++) {
            int pipX = x + index * 5;
            // A pip is lit for each index below wornPieces. If wornPieces is PIECE_COUNT or more,
            // every pip is lit.
            int color = index < wornPieces ? accentColor : 0xFF25343D;
            graphics.fill(pipX, y, pipX + 3, y + 6, color);
            graphics.outline(pipX, y, 3, 6, 0xAA9FB6C2);
        }
    }

    private static void drawBandSegment(
        GuiGraphicsExtractor graphics,
        int meterX,
        int meterY,
        int meterWidth,
        int startDepth,
        int endDepth,
        int color
    ) {
        // Integer division truncates each edge, so adjacent segments share their boundary pixel
        // without gaps. The band color's alpha is forced to 0xA0, so segments draw translucent
        // over the dark track.
        int segmentStart = meterX + startDepth * meterWidth / MAX_DISPLAY_DEPTH;
        int segmentEnd = meterX + endDepth * meterWidth / MAX_DISPLAY_DEPTH;
        graphics.fill(segmentStart, meterY + 1, segmentEnd, meterY + 4, 0xA0000000 | (color & 0x00FFFFFF));
    }
}
