/*
 * Registers two brewing recipes with the EMI recipe viewer. Each takes the same base stack held in
 * `awkward`, adds one mod ingredient, and shows a mod potion stack as the result. EMI calls
 * `register` with its registry, and each recipe gets its own id under the mod's namespace.
 */
package com.leon.saintsdragons.fabric.compat.emi;

import com.leon.saintsdragons.common.SaintsDragonsCommon;
import com.leon.saintsdragons.common.registry.ModItems;
import com.leon.saintsdragons.common.registry.ModPotions;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.recipe.EmiBrewingRecipe;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1856;

public final class SaintsDragonsEmiPlugin implements EmiPlugin {
    @Override
    public void register(EmiRegistry registry) {
        // Built once and shared as the input stack of both recipes below.
        class_1799 awkward = class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8999);
        class_1799 tideguard = new class_1799(ModItems.POTION_OF_TIDEGUARD.get());
        class_1844.method_8061(tideguard, ModPotions.VARASUCHUS_TIDEGUARD.get());
        // Arguments are input, ingredient, output and id; each recipe's id path differs so the two
        // entries stay distinct.
        registry.addRecipe(new EmiBrewingRecipe(EmiStack.of(awkward), EmiIngredient.of(class_1856.method_8091(ModItems.VARASUCHUS_SCALE.get())),
                EmiStack.of(tideguard), SaintsDragonsCommon.rl("emi/brewing/tideguard")));

        class_1799 searing = new class_1799(ModItems.POTION_OF_SEARING.get());
        class_1844.method_8061(searing, ModPotions.SEARING.get());
        // Same shape as the tideguard recipe, swapping only the ingredient, the output stack and
        // the id.
        registry.addRecipe(new EmiBrewingRecipe(EmiStack.of(awkward), EmiIngredient.of(class_1856.method_8091(ModItems.IGNIVORUS_TOOTH.get())),
                EmiStack.of(searing), SaintsDragonsCommon.rl("emi/brewing/searing")));
    }
}
