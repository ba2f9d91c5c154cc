/*
 * Holds the Nulljaw claw: 10 ticks long, 5 damage, and reach 2 beyond both half-widths.
 */
package com.leon.saintsdragons.common.registry.nulljaw;

import com.leon.saintsdragons.server.entity.ability.DragonAbilityType;

public final class NulljawAbilities {
    public static final DragonAbilityType NULLJAW_CLAW = new DragonAbilityType("claw", 10, 5.0F, 2.0F);
}
