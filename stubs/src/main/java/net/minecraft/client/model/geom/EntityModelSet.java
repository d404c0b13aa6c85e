// Plain stand-in for net.minecraft.client.model.geom.EntityModelSet: layer definitions by location, baked on request.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    private EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = Map.copyOf(roots);
    }

    /** The stand-in game has no layers of its own: the set holds those registered through Fabric. */
    public static EntityModelSet vanilla() {
        return new EntityModelSet(ModelLayerRegistry.createRoots());
    }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        LayerDefinition definition = roots.get(layer);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return definition.bakeRoot();
    }
}
