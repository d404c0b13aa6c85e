// Plain stand-in for Minecraft's ChunkAccess: a chunk column carrying attachments.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public abstract class ChunkAccess {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    /** Marks the chunk for saving; the stand-in does not save worlds. */
    public void markUnsaved() {
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
}
