package net.minecraft.world.entity.player;

import net.minecraft.class_1297;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player. */
public class Player extends LivingEntity {
    public boolean creative;
    public boolean spectator;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    @Override public boolean m_5833_() { return spectator; }
    public boolean m_7500_() { return creative; }

    /**
     * Deals only a plain hit for attack damage, whereas Minecraft's attack adds cooldown, crits
     * and knockback.
     */
    public void method_7324(class_1297 target) {
        target.hurt(new DamageSource(this), (float) m_21133_(Attributes.ATTACK_DAMAGE));
    }
}
