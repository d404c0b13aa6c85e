// Plain stand-in for net.minecraft.client.model.geom.builders.LayerDefinition: a mesh and its texture size, baked on request.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
    private final MeshDefinition mesh;
    private final int textureWidth;
    private final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    public ModelPart bakeRoot() {
        // The game bakes each cube's UVs against the layer's texture size, but this stub bakes
        // without it, so the size only shows in toString.
        return mesh.getRoot().bake();
    }

    @Override
    public String toString() {
        return "LayerDefinition[" + textureWidth + "x" + textureHeight + "]";
    }
}
