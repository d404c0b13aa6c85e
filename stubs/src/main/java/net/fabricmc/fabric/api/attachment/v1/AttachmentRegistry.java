// Plain stand-in for Fabric's AttachmentRegistry: creates attachment types, each id once.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    private static final Set<Identifier> IDS = new HashSet<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) {
        if (!IDS.add(id)) {
            throw new IllegalArgumentException("Attachment type " + id + " is already registered");
        }
        // Keeps only id and codec; the real type also has an initializer.
        return new AttachmentType<>(id, codec);
    }
}
