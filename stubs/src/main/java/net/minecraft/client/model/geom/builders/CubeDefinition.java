// Plain stand-in for net.minecraft.client.model.geom.builders.CubeDefinition: one box with its texture offset.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

record CubeDefinition(int texU, int texV, float x, float y, float z,
        float width, float height, float depth, boolean mirror) {
    ModelPart.Cube bake() {
        return new ModelPart.Cube(texU, texV, x, y, z, x + width, y + height, z + depth, mirror);
    }
}
