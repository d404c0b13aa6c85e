// Plain stand-in for Minecraft's CommandBuildContext: what commands may look up while they are built (nothing the mod reads).
package net.minecraft.commands;

public interface CommandBuildContext {
}
