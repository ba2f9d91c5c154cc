/*
 * Registers the two potion types in the potion registry when this class loads. The brewing test
 * expects them as the potions carried by the two output items. init only forces the load.
 */
package com.leon.saintsdragons.common.registry;

import static com.leon.saintsdragons.common.SaintsDragonsCommon.register;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.alchemy.Potion;

public final class ModPotions {
    public static final Supplier<Potion> VARASUCHUS_TIDEGUARD = register(BuiltInRegistries.POTION, "varasuchus_tideguard", new Potion());
    public static final Supplier<Potion> SEARING = register(BuiltInRegistries.POTION, "searing", new Potion());

    public static void init() {
    }
}
