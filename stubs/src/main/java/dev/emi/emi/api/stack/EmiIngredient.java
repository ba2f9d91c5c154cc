/*
 * A record here, whereas EMI's EmiIngredient is an interface.
 */
package dev.emi.emi.api.stack;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1856;

/** Stand-in for EMI's EmiIngredient. */
public record EmiIngredient(List<EmiStack> getEmiStacks) {
    public static EmiIngredient of(class_1856 ingredient) {
        return new EmiIngredient(Arrays.stream(ingredient.getItems()).map(EmiStack::of).toList());
    }
}
