package net.minecraft;

import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's Items (a host): the potion item. */
public final class class_1802 {
    public static final Item field_8574 = new Item();
}
