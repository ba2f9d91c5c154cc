/*
 * Defines the Raevyx's two abilities. Horn gore lasts 12 ticks for 6 damage, bite lasts 8 ticks
 * for 4 damage, and both have reach 2.
 */
package com.leon.saintsdragons.common.registry.raevyx;

import com.leon.saintsdragons.server.entity.ability.DragonAbilityType;

public final class RaevyxAbilities {
    public static final DragonAbilityType RAEVYX_HORN_GORE = new DragonAbilityType("horn gore", 12, 6.0F, 2.0F);
    public static final DragonAbilityType RAEVYX_BITE = new DragonAbilityType("bite", 8, 4.0F, 2.0F);
}
