// Plain stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: collects boxes; offset and mirror carry over.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public final class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU;
    private int texV;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    public CubeListBuilder mirror() {
        this.mirror = true;
        return this;
    }

    /**
     * Records no cube deformation, unlike the game's builder, which stores CubeDeformation.NONE
     * for this overload.
     */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new CubeDefinition(texU, texV, x, y, z, width, height, depth, mirror));
        return this;
    }

    List<CubeDefinition> getCubes() {
        return List.copyOf(cubes);
    }
}
