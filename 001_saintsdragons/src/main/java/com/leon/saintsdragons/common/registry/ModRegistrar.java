package com.leon.saintsdragons.common.registry;

import com.leon.saintsdragons.common.SaintsDragonsCommon;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.core.Registry;

/**
 * Entries for one registry, registered under the mod's ids when the common start runs.
 */
public final class ModRegistrar<T> {
    private final Registry<T> registry;
    private final Map<class_2960, Supplier<? extends T>> factories = new LinkedHashMap<>();

    public ModRegistrar(Registry<T> registry) {
        this.registry = registry;
    }

    // The returned supplier gives the registered value, or null before registerAll has run.
    @SuppressWarnings("unchecked")
    public <V extends T> Supplier<V> register(String name, Supplier<V> factory) {
        class_2960 id = SaintsDragonsCommon.rl(name);
        factories.put(id, factory);
        return () -> (V) registry.get(id);
    }

    public void registerAll() {
        factories.forEach((id, factory) -> Registry.register(registry, id, factory.get()));
    }
}
