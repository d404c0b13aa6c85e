/*
 * Draws a top-right telemetry panel while the local player rides a CopperfinEntity. Each frame,
 * render samples pressure at the vehicle's height and water state and passes the depth to
 * CopperfinSystems.pressureRisk along with the vehicle's reinforced flag. The resulting risk picks
 * the accent color. The panel then shows a title, a line with depth, atmospheres and speed, hull
 * and air bars drawn by drawBar, and control hints that blink while the risk is not SAFE. Config
 * flags for visibility, high contrast and reduced motion are read on every frame, so toggling them
 * takes effect at once.
 */
package com.ixsato.abyssalfrontier.client.hud;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.entity.CopperfinEntity;
import com.ixsato.abyssalfrontier.entity.CopperfinSystems;
import com.ixsato.abyssalfrontier.pressure.PressureModel;
import com.ixsato.abyssalfrontier.pressure.PressureReading;
import com.ixsato.abyssalfrontier.pressure.PressureRisk;

import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

public final class CopperfinHud {
    private static final Identifier HUD_ID = AbyssalFrontier.id("copperfin_hud");
    private static final int PANEL_WIDTH = 190;
    private static final int PANEL_HEIGHT = 99;
    /**
     * Equals PANEL_WIDTH minus an 8 px inset on each side, matching the x + 8 used for every bar.
     */
    private static final int BAR_WIDTH = 174;

    private CopperfinHud() {
    }

    public static void initialize() {
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, HUD_ID, CopperfinHud::render);
    }

    private static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (!AbyssalFrontierConfig.get().showCopperfinHud) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.level == null) {
            return;
        }
        // The pattern binds the vehicle as copperfin, and the panel stays hidden when the player
        // is on foot or riding anything else.
        if (!(minecraft.player.getVehicle() instanceof CopperfinEntity copperfin)) {
            return;
        }

        // Depth is sampled at the vehicle's position rather than the player's, and submerged comes
        // from the vehicle's own water check.
        PressureReading reading = PressureModel.sample(
            minecraft.level.getSeaLevel(),
            copperfin.getY(),
            copperfin.isInWater()
        );
        PressureRisk risk = CopperfinSystems.pressureRisk(
            reading.depthBlocks(),
            reading.submerged(),
            copperfin.isReinforced()
        );
        // SAFE uses a fixed teal instead of the risk's own color. High contrast then replaces both
        // cases with one of two fixed colors.
        int accentColor = risk == PressureRisk.SAFE ? 0xFF53D8D2 : risk.hudColor();
        if (AbyssalFrontierConfig.get().highContrastHud) {
            accentColor = risk == PressureRisk.SAFE ? 0xFF00FFF0 : 0xFFFF405D;
        }
        // Right-aligns the panel with a 12 px margin: a 427 px wide GUI gives 427 - 190 - 12 =
        // 225. On a GUI narrower than 214 px, the panel is pinned at x = 12 instead.
        int x = Math.max(12, graphics.guiWidth() - PANEL_WIDTH - 12);
        int y = 12;

        graphics.fill(x, y, x + PANEL_WIDTH, y + PANEL_HEIGHT, 0xD008151B);
        graphics.fill(x, y, x + PANEL_WIDTH, y + 3, accentColor);
        graphics.outline(x, y, PANEL_WIDTH, PANEL_HEIGHT, 0xCC6D9AA3);
        graphics.text(
            minecraft.font,
            Component.translatable("hud.abyssal_frontier.copperfin.title"),
            x + 8,
            y + 7,
            0xFFE7FAF8,
            true
        );

        // The pilot speed is multiplied by 20, the game's ticks per second, so a per-tick value is
        // shown as a per-second rate.
        Component telemetry = Component.translatable(
            "hud.abyssal_frontier.copperfin.telemetry",
            reading.depthBlocks(),
            String.format(Locale.ROOT, "%.1f", reading.atmospheres()),
            String.format(Locale.ROOT, "%.1f", copperfin.getPilotSpeed() * 20.0F)
        );
        graphics.text(minecraft.font, telemetry, x + 8, y + 19, accentColor, true);

        // The hull bar turns red once the hull is at or below 35 percent.
        int hullBarColor = copperfin.getHullPercent() > 0.35F ? 0xFF65D98B : 0xFFFF4D6D;
        drawBar(
            graphics,
            minecraft,
            x + 8,
            y + 34,
            Component.translatable(
                "hud.abyssal_frontier.copperfin.hull",
                Math.round(copperfin.getHullPercent() * 100.0F),
                copperfin.getHullRating()
            ),
            copperfin.getHullPercent(),
            hullBarColor
        );

        // MAX_AIR_TICKS sets the full scale. Values outside 0..1 are clamped later in drawBar.
        float airPercent = copperfin.getAirTicks() / (float) CopperfinSystems.MAX_AIR_TICKS;
        int airBarColor = airPercent > 0.25F ? 0xFF4FC3F7 : 0xFFFF8C42;
        drawBar(
            graphics,
            minecraft,
            x + 8,
            y + 54,
            Component.translatable(
                "hud.abyssal_frontier.copperfin.air",
                formatAir(copperfin.getAirTicks()),
                copperfin.isHeadlightsOn()
                    ? Component.translatable("hud.abyssal_frontier.copperfin.lights_on")
                    : Component.translatable("hud.abyssal_frontier.copperfin.lights_off")
            ),
            airPercent,
            airBarColor
        );

        int controlColor = 0xFFA9C1C7;
        // Util.getMillis() / 350 flips parity every 350 ms: 350–699 ms gives 1, which is odd, so
        // the hints are drawn in the accent color. 700–1049 ms gives 2, so they return to grey.
        // Reduced motion or a SAFE risk keeps them steady.
        boolean warningBlink = risk != PressureRisk.SAFE
            && !AbyssalFrontierConfig.get().reducedMotion
            && (Util.getMillis() / 350L % 2L != 0L);
        if (warningBlink) {
            controlColor = accentColor;
        }
        graphics.text(
            minecraft.font,
            Component.translatable("hud.abyssal_frontier.copperfin.controls_primary"),
            x + 8,
            y + 76,
            controlColor,
            false
        );
        graphics.text(
            minecraft.font,
            Component.translatable("hud.abyssal_frontier.copperfin.controls_secondary"),
            x + 8,
            y + 87,
            controlColor,
            false
        );
    }

    /**
     * Draws the label, then a 5 px track starting 9 px below y. The fill is inset 1 px on every
     * side and its width is the clamped progress times BAR_WIDTH - 2. For example, progress 0.5
     * gives round(0.5 * 172) = 86 px.
     */
    private static void drawBar(
        GuiGraphicsExtractor graphics,
        Minecraft minecraft,
        int x,
        int y,
        Component label,
        float progress,
        int fillColor
    ) {
        graphics.text(minecraft.font, label, x, y - 1, 0xFFD7E8EB, false);
        int barY = y + 9;
        graphics.fill(x, barY, x + BAR_WIDTH, barY + 5, 0xE004090C);
        int fillWidth = Math.round(Mth.clamp(progress, 0.0F, 1.0F) * (BAR_WIDTH - 2));
        graphics.fill(x + 1, barY + 1, x + 1 + fillWidth, barY + 4, fillColor);
        graphics.outline(x, barY, BAR_WIDTH, 5, 0xAA8BA5AB);
    }

    /**
     * Negative tick counts show as 0:00. At 20 ticks per second, 1250 ticks gives 62 s, which
     * formats as "1:02".
     */
    private static String formatAir(int airTicks) {
        int seconds = Math.max(0, airTicks) / 20;
        int minutes = seconds / 60;
        int remainderSeconds = seconds % 60;
        return String.format(Locale.ROOT, "%d:%02d", minutes, remainderSeconds);
    }
}
