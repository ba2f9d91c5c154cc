/*
 * Chases the current target by pathfinding whenever the Nulljaw has a live target and no ability
 * is running, and hands over to the attack goal as soon as one starts. Start resets the repath
 * delay and turns on aggression and acceleration. Stop cancels navigation, drops a target that
 * fails EntitySelector.f_20406_, and turns both flags off. Each tick it aims at the target and
 * repaths on a countdown scaled by distance.
 */
package com.leon.saintsdragons.server.ai.goals.nulljaw;

import com.leon.saintsdragons.common.registry.nulljaw.NulljawAbilities;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NulljawMoveGoal extends Goal {

    private final Nulljaw drake;
    private final boolean followWhenUnseen;
    private final double moveSpeed;
    /**
     * Ticks left before the next path request; it is zeroed in m_8056_, so the first tick requests
     * a path at once.
     */
    private int pathDelay;

    public NulljawMoveGoal(Nulljaw drake, boolean followWhenUnseen, double moveSpeed) {
        this.drake = drake;
        this.followWhenUnseen = followWhenUnseen;
        this.moveSpeed = moveSpeed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.drake.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }

        if (isPerformingAttack()) {
            return false;
        }

        return true;
    }

    @Override
    public void m_8056_() {
        this.pathDelay = 0;
        this.drake.m_21561_(true);
        this.drake.setAccelerating(true);
    }

    @Override
    public void m_8041_() {
        // Stop any pathfinding so wander can take over cleanly.
        this.drake.m_21573_().m_26573_();

        LivingEntity target = this.drake.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.drake.m_6710_(null);
        }

        this.drake.m_21561_(false);
        this.drake.setAccelerating(false);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.drake.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }

        if (isPerformingAttack()) {
            return false;
        }

        // Without followWhenUnseen, the chase ends as soon as the navigation's m_26571_ reports
        // true, instead of repathing indefinitely.
        if (!this.followWhenUnseen && this.drake.m_21573_().m_26571_()) {
            return false;
        }

        if (!this.drake.m_21444_(target.m_20183_())) {
            return false;
        }

        if (target instanceof Player player) {
            return !player.m_5833_() && !player.m_7500_();
        }

        return true;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.drake.m_5448_();
        if (target == null || isPerformingAttack()) {
            return;
        }

        // This is the real (not squared) distance, and it is used only to size the repath delay.
        double distance = Math.sqrt(this.drake.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()));

        // Keep aiming at the target.
        this.drake.m_21563_().m_24960_(target, 30.0F, 30.0F);

        if (--this.pathDelay <= 0) {
            // The repath delay is 45% of the distance in ticks, clamped to 4..12: distance 5 gives
            // a raw 2, which becomes 4; distance 20 gives 9; distance 40 gives a raw 18, which
            // becomes 12.
            this.pathDelay = Mth.m_14045_((int) (distance * 0.45D), 4, 12);
            boolean started = this.drake.m_21573_().m_5624_(target, this.moveSpeed);
            if (!started) {
                // A failed path request adds 5 ticks before the retry, e.g. a delay of 9 becomes
                // 14.
                this.pathDelay += 5;
            }
        }
    }

    private boolean isPerformingAttack() {
        return this.drake.getActiveAbility() != null
                || this.drake.combatManager.isAbilityActive(NulljawAbilities.NULLJAW_CLAW);
    }
}
