package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's Items. */
public final class class_1802 {
    public static final Item field_8574 = Registry.register(BuiltInRegistries.ITEM, new class_2960("minecraft", "potion"), new Item());
}
