package net.minecraft;

import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's ItemLike (a host). */
public interface class_1935 {
    Item asItem();
}
