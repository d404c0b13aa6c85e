// Plain stand-in for MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/**
 * Only two effects exist in this stub; the game's MobEffects registers many more.
 */
public final class MobEffects {
    public static final Holder<MobEffect> NIGHT_VISION = effect("night_vision");
    public static final Holder<MobEffect> WATER_BREATHING = effect("water_breathing");

    private MobEffects() {
    }

    private static Holder<MobEffect> effect(String path) {
        return Holder.direct(new MobEffect(Identifier.withDefaultNamespace(path)));
    }
}
