package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's DamageSource (a host). */
public record DamageSource(Entity getEntity) { }
