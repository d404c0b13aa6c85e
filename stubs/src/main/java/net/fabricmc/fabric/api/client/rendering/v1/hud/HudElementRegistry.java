// Plain stand-in for net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry: HUD elements in drawing order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Identifier> ORDER = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    // The game's own elements draw nothing in the stand-in; they only anchor the order.
    private static final Map<Identifier, HudElement> ELEMENTS = new HashMap<>(Map.of(VanillaHudElements.CHAT, (graphics, delta) -> { }));

    private HudElementRegistry() {
    }

    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        int index = ORDER.indexOf(beforeThis);
        if (index < 0) {
            throw new IllegalArgumentException("No HUD element " + beforeThis + " to attach " + id + " before");
        }
        if (ELEMENTS.putIfAbsent(id, element) != null) {
            throw new IllegalArgumentException("HUD element " + id + " is already registered");
        }
        ORDER.add(index, id);
    }

    /** Stand-in accessor for the host: every element by id, in drawing order. */
    public static Map<Identifier, HudElement> elements() {
        Map<Identifier, HudElement> ordered = new LinkedHashMap<>();
        ORDER.forEach(id -> ordered.put(id, ELEMENTS.get(id)));
        return ordered;
    }
}
