package dev.emi.emi.api;

import dev.emi.emi.recipe.EmiBrewingRecipe;

/** Stand-in for EMI's EmiRegistry. */
public interface EmiRegistry {
    void addRecipe(EmiBrewingRecipe recipe);
}
