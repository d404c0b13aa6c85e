// Plain stand-in for MobEffect: a status effect named by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.Identifier;

public record MobEffect(Identifier id) {
}
