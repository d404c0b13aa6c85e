// Plain stand-in for net.minecraft.client.renderer.feature.ModelFeatureRenderer: only the crumbling overlay type submits name.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
    private ModelFeatureRenderer() {
    }

    /** Block-breaking overlay; entities pass null. */
    public static final class CrumblingOverlay {
        private CrumblingOverlay() {
        }
    }
}
