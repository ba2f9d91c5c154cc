package net.minecraft;

import net.minecraft.world.item.alchemy.Potion;

/** Stand-in for Minecraft's Potions (a host): the awkward potion. */
public final class class_1847 {
    public static final Potion field_8999 = new Potion();
}
