// Plain stand-in for net.minecraft.util.LightCoordsUtil: packs block and sky light into light coords.
package net.minecraft.util;

public final class LightCoordsUtil {
    public static final int FULL_BRIGHT = pack(15, 15);

    private LightCoordsUtil() {
    }

    public static int pack(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
