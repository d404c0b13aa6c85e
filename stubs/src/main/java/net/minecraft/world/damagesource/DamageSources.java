// Plain stand-in for Minecraft's DamageSources: the built-in sources the mod and the host use.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Holder<DamageType> mobAttack = Holder.direct(new DamageType("mob", "when_caused_by_living_non_player", 0.1F));
    private final Holder<DamageType> playerAttack = Holder.direct(new DamageType("player", "when_caused_by_living_non_player", 0.1F));

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mobAttack, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(playerAttack, player); }
}
