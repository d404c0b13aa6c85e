// Plain stand-in for net.minecraft.client.renderer.texture.OverlayTexture: the overlay coords for no hurt or white flash.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {
    }
}
