/*
 * Names the crushing-pressure damage type and builds damage sources for it from a server level's
 * registries, for PressureSystem to use when it deals pressure damage.
 */
package com.ixsato.abyssalfrontier.pressure;

import com.ixsato.abyssalfrontier.AbyssalFrontier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public final class ModDamageTypes {
    public static final ResourceKey<DamageType> CRUSHING_PRESSURE = ResourceKey.create(
        Registries.DAMAGE_TYPE,
        AbyssalFrontier.id("crushing_pressure")
    );

    private ModDamageTypes() {
    }

    /**
     * Looks the key up in the level's damage-type registry on every call, and throws if that type
     * is not registered.
     */
    public static DamageSource crushingPressure(ServerLevel level) {
        return new DamageSource(level.registryAccess()
            .lookupOrThrow(Registries.DAMAGE_TYPE)
            .getOrThrow(CRUSHING_PRESSURE));
    }
}
