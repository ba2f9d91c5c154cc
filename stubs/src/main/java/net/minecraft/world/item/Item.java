package net.minecraft.world.item;

import net.minecraft.class_1935;

/** Stand-in for Minecraft's Item. */
public class Item implements class_1935 {
    @Override public Item asItem() { return this; }
}
