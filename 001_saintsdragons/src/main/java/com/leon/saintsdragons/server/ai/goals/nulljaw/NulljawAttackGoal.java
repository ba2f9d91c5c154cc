/*
 * Holds the Nulljaw in place while an ability runs. The goal starts, and stays active, exactly
 * while isPerformingAttack() is true. Each tick it stops navigation again and keeps the look
 * control on a live target, while claiming MOVE and JUMP so movement goals cannot steer the drake
 * mid-strike.
 */
package com.leon.saintsdragons.server.ai.goals.nulljaw;

import com.leon.saintsdragons.common.registry.nulljaw.NulljawAbilities;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class NulljawAttackGoal extends Goal {

    private final Nulljaw drake;

    public NulljawAttackGoal(Nulljaw drake) {
        this.drake = drake;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return isPerformingAttack();
    }

    @Override
    public boolean m_8045_() {
        return isPerformingAttack();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    public void m_8056_() {
        // Freeze horizontal movement input while attacking.
        this.drake.m_21573_().m_26573_();
    }

    public void m_8041_() {
        // Intentionally empty: allow other goals (e.g. move-to-target) to resume after attacking.
    }

    public void m_8037_() {
        // Navigation is stopped every tick, not just in m_8056_, so any path set by something else
        // during the ability is cancelled again.
        this.drake.m_21573_().m_26573_();

        // Keep looking at the target during the strike.
        LivingEntity target = this.drake.m_5448_();
        if (target != null && target.m_6084_()) {
            this.drake.m_21563_().m_24960_(target, 40.0F, 40.0F);
        }
    }

    /**
     * This is the same test as NulljawMoveGoal.isPerformingAttack(), so this goal runs exactly
     * when that goal refuses to start or continue.
     */
    private boolean isPerformingAttack() {
        return this.drake.getActiveAbility() != null
                || this.drake.combatManager.isAbilityActive(NulljawAbilities.NULLJAW_CLAW);
    }
}
