// Plain stand-in for Attribute: an entity attribute named by its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public record Attribute(Identifier id) {
}
