package dev.emi.emi.recipe;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.class_2960;

/** Stand-in for EMI's EmiBrewingRecipe. */
public record EmiBrewingRecipe(EmiStack input, EmiIngredient ingredient, EmiStack output, class_2960 getId) { }
