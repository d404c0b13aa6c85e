// Plain stand-in for com.mojang.blaze3d.pipeline.RenderPipeline: only its location.
package com.mojang.blaze3d.pipeline;

import net.minecraft.resources.Identifier;

public class RenderPipeline {
    private final Identifier location;

    /**
     * Only a location here; the real pipeline is built through its builder with shaders and render
     * state.
     */
    public RenderPipeline(Identifier location) {
        this.location = location;
    }

    public Identifier getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
