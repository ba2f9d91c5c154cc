package net.fabricmc.api;

/** Stand-in for Fabric Loader's Environment (a host). */
public @interface Environment {
    EnvType value();
}
