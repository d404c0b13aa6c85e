// Plain stand-in for Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/**
 * Only six attributes, held directly and unregistered, unlike the game's registry-backed holders.
 */
public final class Attributes {
    public static final Holder<Attribute> ARMOR = attribute("armor");
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("attack_damage");
    public static final Holder<Attribute> FOLLOW_RANGE = attribute("follow_range");
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = attribute("knockback_resistance");
    public static final Holder<Attribute> MAX_HEALTH = attribute("max_health");
    public static final Holder<Attribute> MOVEMENT_SPEED = attribute("movement_speed");

    private Attributes() {
    }

    private static Holder<Attribute> attribute(String path) {
        return Holder.direct(new Attribute(Identifier.withDefaultNamespace(path)));
    }
}
