package com.leon.saintsdragons.common;

import com.leon.saintsdragons.common.registry.ModEntities;

import net.minecraft.class_2960;

/**
 * Loader-independent side of the mod: its id and the common start.
 */
public final class SaintsDragonsCommon {
    public static final String MOD_ID = "saintsdragons";

    public static class_2960 rl(String path) {
        return new class_2960(MOD_ID, path);
    }

    public static void init() {
        ModEntities.register();
    }
}
