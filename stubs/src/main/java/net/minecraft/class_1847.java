package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.alchemy.Potion;

/** Stand-in for Minecraft's Potions. */
public final class class_1847 {
    public static final Potion field_8999 = Registry.register(BuiltInRegistries.POTION, new class_2960("minecraft", "awkward"), new Potion());
}
