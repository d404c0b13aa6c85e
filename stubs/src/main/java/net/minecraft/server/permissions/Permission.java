// Plain stand-in for Permission: a named permission and the operator level it needs.
package net.minecraft.server.permissions;

public record Permission(String id, int level) {
}
