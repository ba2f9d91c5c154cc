/*
 * Runs one Raevyx attack, keyed on the wyvern's attack state and attackTicks. It starts when the
 * state equals requiredAttackState and a live target is within reach, then switches the state to
 * attackState and halts navigation. It continues while that state holds and attackTicks is at most
 * attackMaxTick. Each tick it tracks the target until attackSeeTick and, on attackTicks 1, fires
 * the ability mapped to the state. On stop it drops an invalid target and clears aggression if no
 * target remains.
 */
package com.leon.saintsdragons.server.ai.goals.raevyx;

import com.leon.saintsdragons.common.registry.raevyx.RaevyxAbilities;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;

import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RaevyxAttackGoal extends Goal {

    protected final Raevyx wyvern;

    /**
     * Raevyx attack goal, for controlling the attack of the wyvern.
     * requiredAttackState, the attack state id required for the goal to start
     * attackState, state id set during the attack
     * attackMaxTick, last attack tick for which the goal keeps running
     * attackSeeTick, the wyvern keeps looking at the target before this tick
     * attackRange, reach added to the combined half-widths of wyvern and target
     */
    protected final int requiredAttackState;
    protected final int attackState;
    protected final int attackMaxTick;
    protected final int attackSeeTick;
    protected final float attackRange;

    public RaevyxAttackGoal(Raevyx wyvern, int requiredAttackState, int attackState, int attackMaxTick, int attackSeeTick, float attackRange) {
        this.wyvern = wyvern;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
        this.requiredAttackState = requiredAttackState;
        this.attackState = attackState;
        this.attackMaxTick = attackMaxTick;
        this.attackSeeTick = attackSeeTick;
        this.attackRange = attackRange;
    }

    /**
     * Same as the other constructor, but the caller chooses the flag set instead of getting MOVE,
     * LOOK and JUMP.
     */
    public RaevyxAttackGoal(Raevyx wyvern, int requiredAttackState, int attackState, int attackMaxTick, int attackSeeTick, float attackRange, EnumSet<Goal.Flag> interruptFlagTypes) {
        this.wyvern = wyvern;
        this.m_7021_(interruptFlagTypes);
        this.requiredAttackState = requiredAttackState;
        this.attackState = attackState;
        this.attackMaxTick = attackMaxTick;
        this.attackSeeTick = attackSeeTick;
        this.attackRange = attackRange;
    }

    @Override
    public boolean m_8036_() {
        // requiredAttackState only gates the start; once started, attackState is what keeps the
        // goal alive.
        if(wyvern.getAttackState() != requiredAttackState)
            return false;

        LivingEntity target = wyvern.m_5448_();
        if (target != null && target.m_6084_()) {
            double distanceSq = wyvern.m_20280_(target);
            return distanceSq <= this.getAttackReachSqr(target);
        } else {
            return false;
        }
    }

    public void m_8056_() {
        this.wyvern.setAttackState(this.attackState);

        wyvern.m_21573_().m_26573_();
    }

    public void m_8041_() {
        LivingEntity target = this.wyvern.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.wyvern.m_6710_(null);
        }

        this.wyvern.m_21573_().m_26573_();
        // The target is re-read after the possible m_6710_(null) above, so aggression is cleared
        // only when no target survives.
        if (this.wyvern.m_5448_() == null) {
            this.wyvern.m_21561_(false);
        }
    }

    public boolean m_8045_() {
        // The goal runs through attackTicks == attackMaxTick inclusive; nothing in this class
        // advances attackTicks.
        return wyvern.getAttackState() == this.attackState && wyvern.attackTicks <= this.attackMaxTick;
    }

    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity target = wyvern.m_5448_();
        if (wyvern.attackTicks < attackSeeTick && target != null) {
            wyvern.m_21563_().m_24960_(target, 30F, 30F);
            wyvern.m_21391_(target, 30F, 30F);
        } else {
            // Once attackSeeTick is reached, or when there is no target, tracking stops and
            // m_146922_ is given f_19859_ instead.
            wyvern.m_146922_(wyvern.f_19859_);
        }
        wyvern.m_21573_().m_26573_();
        executeAttack(target);
    }

    private double getAttackReachSqr(LivingEntity attackTarget) {
        double d = (this.wyvern.m_20205_() + attackTarget.m_20205_()) * 0.5D;
        // Reach is half the sum of both widths plus attackRange, squared so it can be compared
        // with m_20280_; widths 2.0 and 0.6 with attackRange 2 give (1.3 + 2)² = 10.89.
        return (d + this.attackRange) * (d + this.attackRange);
    }

    private void executeAttack(LivingEntity target) {
        if (target == null) return;

        // Only states 2 and 4 trigger an ability, each once on attackTicks 1; any other
        // attackState does nothing here.
        switch (this.attackState) {
            case 2 -> {
                if (wyvern.attackTicks == 1) {
                    wyvern.tryActivateAbility(RaevyxAbilities.RAEVYX_HORN_GORE);
                }
            }
            case 4 -> {
                if (wyvern.attackTicks == 1) {
                    wyvern.tryActivateAbility(RaevyxAbilities.RAEVYX_BITE);
                }
            }
        }
    }
}
