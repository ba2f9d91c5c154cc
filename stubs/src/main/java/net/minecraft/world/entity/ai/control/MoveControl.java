package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's MoveControl. */
public class MoveControl {
    private final Mob mob;

    public MoveControl(Mob mob) { this.mob = mob; }

    /**
     * This moves at once, while Minecraft's MoveControl moves on tick.
     */
    public void method_6239(double x, double y, double z, double speed) {
        double step = Math.min(1.0, speed * 0.25 / Math.max(1.0E-4, Math.sqrt(mob.m_20275_(x, y, z))));
        mob.setPos(mob.m_20185_() + (x - mob.m_20185_()) * step, mob.m_20186_() + (y - mob.m_20186_()) * step, mob.m_20189_() + (z - mob.m_20189_()) * step);
    }
}
