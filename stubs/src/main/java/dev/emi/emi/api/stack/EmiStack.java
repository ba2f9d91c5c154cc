/*
 * A record here, whereas EMI's EmiStack is an abstract class.
 */
package dev.emi.emi.api.stack;

import net.minecraft.class_1799;

/** Stand-in for EMI's EmiStack. */
public record EmiStack(class_1799 getItemStack) {
    public static EmiStack of(class_1799 stack) { return new EmiStack(stack); }
}
