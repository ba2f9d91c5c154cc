/*
 * Pathfinds the Raevyx toward its live target while it is not in an attack state. Start sets
 * aggression and running. Stop cancels navigation, drops a target that fails
 * EntitySelector.f_20406_, and clears both flags. Each tick it aims at the target and, on a
 * randomized countdown, requests a path at a speed chosen by range and by m_29443_.
 */
package com.leon.saintsdragons.server.ai.goals.raevyx;

import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;

import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class RaevyxMoveGoal extends Goal {

    private final Raevyx wyvern;
    private final boolean followingTargetEvenIfNotSeen;
    /**
     * The counter is not reset in m_8056_, so after a restart the goal can wait out what was left
     * of an earlier countdown.
     */
    private int delayCounter;
    protected final double moveSpeed;

    public RaevyxMoveGoal(Raevyx wyvern, boolean followingTargetEvenIfNotSeen, double moveSpeed) {
        this.wyvern = wyvern;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.moveSpeed = moveSpeed;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.wyvern.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        // If the wyvern is already in an attack state, do not force pathing.
        if (wyvern.isInAttackState()) {
            return false;
        }
        return true;
    }

    public void m_8056_() {
        this.wyvern.m_21561_(true);
        this.wyvern.setRunning(true);
    }

    public void m_8041_() {
        wyvern.m_21573_().m_26573_();
        LivingEntity target = this.wyvern.m_5448_();
        if (!EntitySelector.f_20406_.test(target)) {
            this.wyvern.m_6710_(null);
        }
        this.wyvern.m_21561_(false);
        this.wyvern.setRunning(false);
    }

    public boolean m_8045_() {
        LivingEntity target = this.wyvern.m_5448_();
        if(target == null){
            return false;
        } else if(!target.m_6084_()) {
            return false;
        } else if (wyvern.isInAttackState()) {
            return false;
        } else if(!this.followingTargetEvenIfNotSeen) {
            // Without followingTargetEvenIfNotSeen, the goal lasts only until the current path
            // finishes, and the restriction and player checks below are skipped.
            return !this.wyvern.m_21573_().m_26571_();
        } else if(!this.wyvern.m_21444_(target.m_20183_())) {
            return false;
        } else {
            // A Player target keeps the chase only while neither m_5833_ nor m_7500_ is true; any
            // other entity passes.
            return !(target instanceof Player) || !target.m_5833_() && !((Player)target).m_7500_();
        }
    }

    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity target = this.wyvern.m_5448_();
        if (target == null) return;
        if (this.wyvern.isInAttackState()) return;
        this.wyvern.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distance = this.wyvern.m_20275_(target.m_20185_(), target.m_20191_().f_82289_, target.m_20189_());

        if (--this.delayCounter <= 0 ) {
            // The delay is 4 plus m_188503_(7), so path requests are spread out at least 4 ticks
            // apart.
            this.delayCounter = 4 + this.wyvern.m_217043_().m_188503_(7);

            // distance is squared, so it is compared against the squared attribute value. Out of
            // range, the request uses speed 1, is made only when m_21691_ is false, and adds 5
            // ticks if it fails. In range, the speed is moveSpeed, or 1.5 times it when m_29443_
            // is true (e.g. 1.2 becomes 1.8).
            if (distance > Math.pow(wyvern.m_21133_(Attributes.f_22277_), 2)) {
                if (!this.wyvern.m_21691_() && !this.wyvern.m_21573_().m_5624_(target, 1)) {
                    this.delayCounter += 5;
                }
            } else {
                if(this.wyvern.m_29443_()){
                    this.wyvern.m_21573_().m_5624_(target, this.moveSpeed * 1.5f);
                }else{
                    this.wyvern.m_21573_().m_5624_(target, this.moveSpeed);
                }
            }
        }
    }
}
