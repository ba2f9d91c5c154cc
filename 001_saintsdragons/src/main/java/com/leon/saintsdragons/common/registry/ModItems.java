/*
 * Registers four plain items in the item registry under the mod's id when this class loads, and
 * init is empty so the common start can force that load. The brewing test expects the scale and
 * the tooth as ingredients and the two potion items as outputs.
 */
package com.leon.saintsdragons.common.registry;

import static com.leon.saintsdragons.common.SaintsDragonsCommon.register;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class ModItems {
    public static final Supplier<Item> VARASUCHUS_SCALE = register(BuiltInRegistries.ITEM, "varasuchus_scale", new Item());
    public static final Supplier<Item> IGNIVORUS_TOOTH = register(BuiltInRegistries.ITEM, "ignivorus_tooth", new Item());
    public static final Supplier<Item> POTION_OF_TIDEGUARD = register(BuiltInRegistries.ITEM, "potion_of_tideguard", new Item());
    public static final Supplier<Item> POTION_OF_SEARING = register(BuiltInRegistries.ITEM, "potion_of_searing", new Item());

    public static void init() {
    }
}
