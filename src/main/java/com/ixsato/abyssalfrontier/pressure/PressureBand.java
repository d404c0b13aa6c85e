/*
 * Depth bands that label a pressure reading, each carrying a translation key for its name, a chat
 * colour and an integer colour for HUD drawing.
 */
package com.ixsato.abyssalfrontier.pressure;

import net.minecraft.ChatFormatting;

/**
 * Constants run from shallow to deep: PressureModel.bandForDepth picks SURFACE below 16 blocks,
 * TWILIGHT from 16, MIDNIGHT from 36 and ABYSSAL from 64.
 */
public enum PressureBand {
    SURFACE("pressure_band.abyssal_frontier.surface", ChatFormatting.AQUA, 0xFF65D9E8),
    TWILIGHT("pressure_band.abyssal_frontier.twilight", ChatFormatting.DARK_AQUA, 0xFF2DB6C4),
    MIDNIGHT("pressure_band.abyssal_frontier.midnight", ChatFormatting.BLUE, 0xFF3973D6),
    ABYSSAL("pressure_band.abyssal_frontier.abyssal", ChatFormatting.DARK_PURPLE, 0xFF9B5DE5);

    private final String translationKey;
    private final ChatFormatting color;
    private final int hudColor;

    PressureBand(String translationKey, ChatFormatting color, int hudColor) {
        this.translationKey = translationKey;
        this.color = color;
        this.hudColor = hudColor;
    }

    public String translationKey() {
        return this.translationKey;
    }

    public ChatFormatting color() {
        return this.color;
    }

    public int hudColor() {
        return this.hudColor;
    }
}
