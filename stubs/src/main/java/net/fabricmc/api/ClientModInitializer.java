// Plain stand-in for Fabric's ClientModInitializer: the client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
