package com.leon.saintsdragons.server.entity.base;

import com.leon.saintsdragons.server.entity.ability.DragonAbilityType;

import net.minecraft.class_1308;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A dragon with abilities: one runs at a time, through the combat manager.
 */
public abstract class DragonEntity extends class_1308 {
    public final CombatManager combatManager = new CombatManager();

    protected DragonEntity(EntityType<? extends DragonEntity> type, Level level) {
        super(type, level);
    }

    public boolean tryActivateAbility(DragonAbilityType ability) {
        return combatManager.tryActivateAbility(ability);
    }

    public DragonAbilityType getActiveAbility() {
        return combatManager.activeAbility;
    }

    // Reach counts from the edges: it is added to the two half-widths, as the attack goals do.
    public boolean isInReach(LivingEntity target, double reach) {
        double d = (m_20205_() + target.m_20205_()) * 0.5D + reach;
        return target.m_6084_() && m_20280_(target) <= d * d;
    }

    @Override
    public void tick() {
        super.tick();
        combatManager.tick();
    }

    public class CombatManager {
        private DragonAbilityType activeAbility;
        private int ticksLeft;
        private boolean struck;

        public boolean isAbilityActive(DragonAbilityType ability) {
            return activeAbility == ability;
        }

        // Only one ability runs at a time; a request while one runs is refused.
        public boolean tryActivateAbility(DragonAbilityType ability) {
            if (activeAbility != null) return false;
            activeAbility = ability;
            ticksLeft = ability.duration();
            struck = false;
            return true;
        }

        private void tick() {
            if (activeAbility == null) return;
            LivingEntity target = m_5448_();
            if (!struck && target != null && isInReach(target, activeAbility.reach())) {
                struck = target.hurt(new DamageSource(DragonEntity.this), activeAbility.damage());
            }
            if (--ticksLeft <= 0) activeAbility = null;
        }
    }
}
