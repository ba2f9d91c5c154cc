package net.fabricmc.api;

/** Stand-in for Fabric Loader's ModInitializer (a host). */
public interface ModInitializer {
    void onInitialize();
}
