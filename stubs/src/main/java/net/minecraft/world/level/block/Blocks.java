// Plain stand-in for Minecraft's Blocks: the blocks the mod and the stand-in world place.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluids;

/**
 * Only the blocks listed here exist, unlike Minecraft's Blocks, which holds every vanilla block.
 */
public final class Blocks {
    public static final Block AIR = new Block(Identifier.withDefaultNamespace("air"), false, Fluids.EMPTY);
    public static final Block WATER = new Block(Identifier.withDefaultNamespace("water"), false, Fluids.WATER);
    public static final Block STONE = new Block("stone");
    public static final Block TUFF = new Block("tuff");
    public static final Block DEEPSLATE = new Block("deepslate");
    public static final Block BASALT = new Block("basalt");
    public static final Block DEEPSLATE_TILES = new Block("deepslate_tiles");
    public static final Block SCULK = new Block("sculk");
    public static final Block REINFORCED_DEEPSLATE = new Block("reinforced_deepslate");
    public static final Block SOUL_SAND = new Block("soul_sand");
    public static final Block MAGMA_BLOCK = new Block("magma_block");
    public static final Block POLISHED_DEEPSLATE = new Block("polished_deepslate");
    public static final Block TINTED_GLASS = new Block("tinted_glass");
    public static final Block SEA_LANTERN = new Block("sea_lantern");
    public static final Block BARREL = new Block("barrel");
    public static final Block IRON_CHAIN = new Block("iron_chain");
    public static final CopperFamily CUT_COPPER = new CopperFamily("cut_copper");
    public static final CopperFamily COPPER_BLOCK = new CopperFamily("copper_block");
    public static final CopperFamily LIGHTNING_ROD = new CopperFamily("lightning_rod");
    public static final ColorFamily CONCRETE = new ColorFamily("concrete");

    private Blocks() {
    }

    /** A copper block in the weathering stages the mod places, unwaxed and waxed. */
    public static final class CopperFamily {
        private final Stages weathering;
        private final Stages waxed;

        CopperFamily(String path) {
            String base = path.equals("copper_block") ? "copper" : path;
            this.weathering = new Stages(path, "exposed_" + base, "weathered_" + base);
            this.waxed = new Stages("waxed_" + path, "waxed_exposed_" + base, "waxed_weathered_" + base);
        }

        public Stages weathering() { return weathering; }
        public Stages waxed() { return waxed; }
    }

    /**
     * Three stages only; Minecraft's copper also has an oxidized stage, absent here.
     */
    public static final class Stages {
        private final Block unaffected, exposed, weathered;

        Stages(String unaffected, String exposed, String weathered) {
            this.unaffected = new Block(unaffected);
            this.exposed = new Block(exposed);
            this.weathered = new Block(weathered);
        }

        public Block unaffected() { return unaffected; }
        public Block exposed() { return exposed; }
        public Block weathered() { return weathered; }
    }

    /** A dyed block family; the stand-in holds the colour the mod places. */
    public static final class ColorFamily {
        private final Block yellow;

        /**
         * Only yellow exists here; Minecraft has sixteen colours of each dyed block.
         */
        ColorFamily(String path) {
            this.yellow = new Block("yellow_" + path);
        }

        public Block yellow() { return yellow; }
    }
}
