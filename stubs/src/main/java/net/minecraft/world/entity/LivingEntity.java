package net.minecraft.world.entity;

import net.minecraft.class_1297;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LivingEntity. */
public abstract class LivingEntity extends class_1297 {
    private float health = 20.0F;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float getHealth() { return health; }
    public double m_21133_(Attribute attribute) { return attribute.defaultValue(); }
    public boolean method_6109() { return false; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // This only subtracts the amount. Minecraft's LivingEntity.hurt also applies
        // invulnerability, armour and death handling.
        health -= amount;
        return true;
    }
}
