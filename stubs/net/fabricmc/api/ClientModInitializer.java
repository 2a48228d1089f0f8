// Stand-in for Fabric Loader's ClientModInitializer (stubs/, not part of the mod).
package net.fabricmc.api;

public interface ClientModInitializer {
    /** Called once when the client starts. */
    void onInitializeClient();
}
