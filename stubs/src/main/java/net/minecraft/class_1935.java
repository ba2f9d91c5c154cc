package net.minecraft;

import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's ItemLike. */
public interface class_1935 {
    Item asItem();
}
