// Plain stand-in for BossEvent: a boss bar's name, progress, colour and screen effects.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    private Component name;
    private float progress = 1.0F;
    private BossBarColor color;
    private boolean darkenScreen;
    private boolean createWorldFog;

    /**
     * The overlay argument is dropped, unlike Minecraft, which stores it.
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public Component getName() { return name; }
    public void setName(Component name) { this.name = name; }
    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public BossBarColor getColor() { return color; }
    public void setColor(BossBarColor color) { this.color = color; }
    public void setDarkenScreen(boolean darkenScreen) { this.darkenScreen = darkenScreen; }
    public void setCreateWorldFog(boolean createWorldFog) { this.createWorldFog = createWorldFog; }

    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
