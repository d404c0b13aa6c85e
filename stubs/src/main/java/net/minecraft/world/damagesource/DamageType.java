// Plain stand-in for Minecraft's DamageType: a damage type's message id, scaling and exhaustion.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, String scaling, float exhaustion) {
}
