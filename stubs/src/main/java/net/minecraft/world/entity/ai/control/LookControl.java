package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's LookControl (a host): turns the mob toward the wanted entity. */
public class LookControl {
    private final Mob mob;
    private Entity wanted;
    private float yMaxRotSpeed;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wanted = entity;
        this.yMaxRotSpeed = yMaxRotSpeed;
    }

    public void tick() {
        if (wanted != null) mob.m_21391_(wanted, yMaxRotSpeed, 0.0F);
        wanted = null;
    }
}
