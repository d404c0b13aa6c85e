// Plain stand-in for Fabric's AttachmentType: the id and codec of a value attached to entities or chunks.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec) {
}
