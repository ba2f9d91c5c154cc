package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** Stand-in for Minecraft's Registry (a host): values by id. */
public class Registry<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();

    public T get(class_2960 id) { return byId.get(id); }

    public static <V, T extends V> T register(Registry<V> registry, class_2960 id, T value) {
        registry.byId.put(id, value);
        return value;
    }
}
