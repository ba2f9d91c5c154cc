/*
 * Nulljaw, a walking dragon whose goals rank water escape first, then attack, then movement. Each
 * tick, before the base tick runs the combat manager, it starts the claw ability when a target is
 * within claw reach and no ability is running. The accelerating flag is only stored here and is
 * set from outside.
 */
package com.leon.saintsdragons.server.entity.dragons.nulljaw;

import com.leon.saintsdragons.common.registry.nulljaw.NulljawAbilities;
import com.leon.saintsdragons.server.ai.goals.base.DragonWaterEscapeGoal;
import com.leon.saintsdragons.server.ai.goals.nulljaw.NulljawAttackGoal;
import com.leon.saintsdragons.server.ai.goals.nulljaw.NulljawMoveGoal;
import com.leon.saintsdragons.server.entity.base.DragonEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The Nulljaw drake, a walker that claws its target.
 */
public class Nulljaw extends DragonEntity {
    private boolean accelerating;

    public Nulljaw(EntityType<? extends Nulljaw> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new DragonWaterEscapeGoal(this));
        this.goalSelector.addGoal(1, new NulljawAttackGoal(this));
        this.goalSelector.addGoal(2, new NulljawMoveGoal(this, true, 1.2D));
    }

    @Override
    public void tick() {
        LivingEntity target = m_5448_();
        // Activating before super.tick() lets the combat manager strike in the same tick. With
        // duration 10, the claw clears after ten ticks counting this one, and the next tick can
        // start it again.
        if (target != null && getActiveAbility() == null && isInReach(target, NulljawAbilities.NULLJAW_CLAW.reach())) {
            tryActivateAbility(NulljawAbilities.NULLJAW_CLAW);
        }
        super.tick();
    }

    /**
     * Read by the chase test right after the first tick with a target 10 blocks away.
     */
    public boolean isAccelerating() {
        return accelerating;
    }

    public void setAccelerating(boolean accelerating) {
        this.accelerating = accelerating;
    }
}
