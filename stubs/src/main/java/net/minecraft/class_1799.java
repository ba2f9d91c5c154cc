package net.minecraft;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

/** Stand-in for Minecraft's ItemStack. */
public class class_1799 {
    private final Item item;
    /**
     * Potion held here, not NBT.
     */
    Potion potion;

    public class_1799(class_1935 item) { this.item = item.asItem(); }

    public Item getItem() { return item; }
}
