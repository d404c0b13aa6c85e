// Plain stand-in for GameEvent: a named world event that listeners could hear.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public record GameEvent(Identifier id) {
    public static final Holder<GameEvent> ENTITY_PLACE = Holder.direct(new GameEvent(Identifier.withDefaultNamespace("entity_place")));
}
