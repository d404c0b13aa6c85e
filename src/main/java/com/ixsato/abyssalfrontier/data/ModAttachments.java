package com.ixsato.abyssalfrontier.data;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Persistent attachments for the trench location and the Riftjaw encounter state. */
public final class ModAttachments {
    /**
     * Persistent attachments are saved with their holder. The trench centre is stored as a single
     * long.
     */
    public static final AttachmentType<Long> ABYSSAL_TRENCH_CENTER = AttachmentRegistry.createPersistent(
            AbyssalFrontier.id("abyssal_trench_center"),
            Codec.LONG);

    /**
     * The two Riftjaw flags are also persistent, so encounter progress survives reloads.
     */
    public static final AttachmentType<Boolean> RIFTJAW_TRIGGERED = AttachmentRegistry.createPersistent(
            AbyssalFrontier.id("riftjaw_triggered"),
            Codec.BOOL);

    public static final AttachmentType<Boolean> RIFTJAW_ESCAPED = AttachmentRegistry.createPersistent(
            AbyssalFrontier.id("riftjaw_escaped"),
            Codec.BOOL);

    private ModAttachments() {
    }

    public static void initialize() {
        // Touching the enclosing class initializes the attachment registry entries.
    }
}
