package net.minecraft;

import net.minecraft.world.item.alchemy.Potion;

/** Stand-in for Minecraft's PotionUtils. */
public final class class_1844 {
    /**
     * Unset gives null, not Potions.EMPTY.
     */
    public static Potion getPotion(class_1799 stack) { return stack.potion; }

    public static class_1799 method_8061(class_1799 stack, Potion potion) {
        stack.potion = potion;
        return stack;
    }
}
