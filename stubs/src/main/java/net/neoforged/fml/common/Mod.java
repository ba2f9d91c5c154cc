package net.neoforged.fml.common;

/** Stand-in for NeoForge's Mod (a host). */
public @interface Mod {
    String value();
}
