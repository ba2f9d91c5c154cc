package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** Stand-in for Minecraft's Registry. */
public class Registry<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();

    public class_2960 getKey(T value) {
        return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null);
    }

    public static <V, T extends V> T register(Registry<V> registry, class_2960 id, T value) {
        // Overwrites a duplicate id; Minecraft's registries throw.
        registry.byId.put(id, value);
        return value;
    }
}
