/*
 * Raevyx, a dragon that can fly, whose melee runs on an attack-state number instead of the combat
 * manager's abilities. Each tick, before the base tick, it counts an active state up and returns
 * it to 0 after 15 ticks. When idle with a target in reach, it picks state 1 or 3 at random, and
 * the two attack goals, one built with states 1 and 2 and the other with 3 and 4, work from there.
 * Navigation runs on the async fly node evaluator. The flying, takeoff, landing and running flags
 * are plain fields set from outside.
 */
package com.leon.saintsdragons.server.entity.dragons.raevyx;

import com.leon.saintsdragons.server.ai.goals.base.DragonWaterEscapeGoal;
import com.leon.saintsdragons.server.ai.goals.raevyx.RaevyxAttackGoal;
import com.leon.saintsdragons.server.ai.goals.raevyx.RaevyxMoveGoal;
import com.leon.saintsdragons.server.ai.navigation.async.AsyncDragonFlyNodeEvaluator;
import com.leon.saintsdragons.server.entity.base.DragonEntity;
import com.leon.saintsdragons.server.entity.interfaces.DragonFlightCapable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.level.Level;

/**
 * The Raevyx wyvern. Attack states: 0 none, 1 and 3 trigger horn gore and bite, 2 and 4 run them.
 */
public class Raevyx extends DragonEntity implements DragonFlightCapable, FlyingAnimal {
    /**
     * Reach beyond both half-widths, used both here to trigger a state and by both attack goals,
     * so the trigger and the goals agree on range.
     */
    private static final float ATTACK_RANGE = 2.0F;
    // Attack ticks after which any attack state returns to 0; no attack goal runs longer.
    private static final int ATTACK_DURATION = 15;

    public int attackTicks;
    private int attackState;
    private boolean flying;
    private boolean takeoff;
    private boolean landing;
    private boolean running;

    public Raevyx(EntityType<? extends Raevyx> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new DragonWaterEscapeGoal((DragonFlightCapable) this));
        // Both attack goals share priority 1, and each is built with its own pair of trigger and
        // running states.
        this.goalSelector.addGoal(1, new RaevyxAttackGoal(this, 1, 2, 15, 8, ATTACK_RANGE));
        this.goalSelector.addGoal(1, new RaevyxAttackGoal(this, 3, 4, 10, 5, ATTACK_RANGE));
        this.goalSelector.addGoal(2, new RaevyxMoveGoal(this, true, 1.2D));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // The debug test casts this evaluator to DragonPathSearchDebuggable to attach a collector.
        return new PathNavigation(this, new AsyncDragonFlyNodeEvaluator());
    }

    @Override
    public void tick() {
        LivingEntity target = m_5448_();
        // A state in progress is aged and cleared, and a new one is chosen only from state 0, so
        // two attacks never overlap. For example, after setAttackState(4) zeroes attackTicks, the
        // 16th tick makes 16 > 15 and returns the state to 0.
        if (isInAttackState()) {
            if (++attackTicks > ATTACK_DURATION) setAttackState(0);
        } else if (target != null && isInReach(target, ATTACK_RANGE)) {
            // The nextBoolean result picks the horn-gore trigger 1 or the bite trigger 3.
            setAttackState(m_217043_().nextBoolean() ? 1 : 3);
        }
        super.tick();
    }

    public int getAttackState() {
        return attackState;
    }

    /**
     * Every state change restarts attackTicks, so moving from a trigger state to its running state
     * gives the run the full 15 ticks.
     */
    public void setAttackState(int attackState) {
        this.attackState = attackState;
        this.attackTicks = 0;
    }

    public boolean isInAttackState() {
        return attackState != 0;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Gives the same flag as isFlying.
     */
    @Override
    public boolean m_29443_() {
        return flying;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public boolean isTakeoff() {
        return takeoff;
    }

    @Override
    public void setTakeoff(boolean takeoff) {
        this.takeoff = takeoff;
    }

    public boolean isLanding() {
        return landing;
    }

    @Override
    public void setLanding(boolean landing) {
        this.landing = landing;
    }

    /**
     * Fixed at 1.0 whatever the flags are.
     */
    @Override
    public double getFlightSpeed() {
        return 1.0D;
    }
}
