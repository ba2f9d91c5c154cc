package com.leon.saintsdragons.common;

import com.leon.saintsdragons.common.registry.ModEntities;
import com.leon.saintsdragons.common.registry.ModItems;
import com.leon.saintsdragons.common.registry.ModPotions;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.core.Registry;

/**
 * Loader-independent side of the mod: its id and the common start.
 */
public final class SaintsDragonsCommon {
    public static final String MOD_ID = "saintsdragons";

    public static class_2960 rl(String path) {
        return new class_2960(MOD_ID, path);
    }

    // Registers under the mod's id; the supplier gives the registered value.
    public static <V, T extends V> Supplier<T> register(Registry<V> registry, String name, T value) {
        Registry.register(registry, rl(name), value);
        return () -> value;
    }

    // Each holder registers its entries when its class is loaded.
    public static void init() {
        ModItems.init();
        ModPotions.init();
        ModEntities.init();
    }
}
