// Plain stand-in for PermissionSet: answers whether a permission is held.
package net.minecraft.server.permissions;

@FunctionalInterface
public interface PermissionSet {
    boolean hasPermission(Permission permission);
}
