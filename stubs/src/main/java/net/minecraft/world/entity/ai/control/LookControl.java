package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's LookControl. */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * This turns at once, while Minecraft's LookControl rotates on tick.
     */
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) { mob.m_21391_(entity, yMaxRotSpeed, xMaxRotAngle); }
}
