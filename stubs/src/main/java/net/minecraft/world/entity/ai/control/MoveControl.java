package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Stand-in for Minecraft's MoveControl (a host): moves the mob straight toward the wanted position, a quarter block times the speed a tick. */
public class MoveControl {
    private final Mob mob;
    private double wantedX, wantedY, wantedZ, speedModifier;
    private boolean moving;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void method_6239(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speed;
        this.moving = true;
    }

    public void tick() {
        double distance = Math.sqrt(mob.m_20275_(wantedX, wantedY, wantedZ));
        if (!moving || distance < 1.0E-4) return;
        moving = false;
        double step = Math.min(distance, speedModifier * 0.25) / distance;
        mob.setPos(mob.m_20185_() + (wantedX - mob.m_20185_()) * step, mob.m_20186_() + (wantedY - mob.m_20186_()) * step,
                mob.m_20189_() + (wantedZ - mob.m_20189_()) * step);
    }
}
