package com.leon.saintsdragons.server.ai.goals.base;

import com.leon.saintsdragons.server.entity.interfaces.DragonFlightCapable;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1321;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;

/**
 * Gets a dragon out of water. Adult fliers take off, while babies and walkers path to the nearest
 * dry ground found by a ring search.
 */
public class DragonWaterEscapeGoal extends class_1352 {
    private final class_1308 mob;
    private final boolean canFly;
    private final DragonFlightCapable flyingDragon;
    private class_243 escapeTarget;
    private int recheckCooldown;

    // Constructor for FLYING dragons
    public DragonWaterEscapeGoal(DragonFlightCapable dragon) {
        this.mob = (class_1308) dragon;
        this.canFly = true;
        this.flyingDragon = dragon;
        // Claims the MOVE flag so other movement goals do not steer the mob at the same time.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    // Constructor for NON-FLYING dragons
    public DragonWaterEscapeGoal(class_1308 mob) {
        this.mob = mob;
        this.canFly = false;
        this.flyingDragon = null;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Must be in water
        if (!mob.method_5799()) return false;

        // FLYING DRAGONS: Don't interrupt flight
        if (canFly && flyingDragon.isFlying()) return false;

        // SPECIAL CASE: Baby flying dragon in water (can't fly yet, so it walks out)
        if (canFly && mob.method_6109()) {
            // Use cooldown to throttle recalculation
            if (recheckCooldown > 0) {
                recheckCooldown--;
                // During the cooldown the stored target decides the result and no new search runs.
                return escapeTarget != null && mob.method_5799();
            }

            escapeTarget = findNearestShore();
            // 40 ticks at 20 ticks per second. stop() resets this to 0, so the next attempt
            // searches at once.
            recheckCooldown = 40; // 2 seconds

            if (escapeTarget != null) {
                // Babies begin pathing as soon as a target is found, before start() runs.
                mob.method_5942().method_6337(escapeTarget.field_1352, escapeTarget.field_1351, escapeTarget.field_1350, 1.5);
            }
            return escapeTarget != null;
        }

        // Skip while carrying passengers
        if (mob.method_5782()) return false;

        // Skip for sitting tamed dragons
        if (mob instanceof class_1321 tameable && tameable.method_24345()) return false;

        // Use cooldown to throttle recalculation
        if (recheckCooldown > 0) {
            recheckCooldown--;
            return escapeTarget != null;
        }

        escapeTarget = findNearestShore();
        recheckCooldown = 40; // 2 seconds
        return escapeTarget != null;
    }

    @Override
    public boolean method_6266() {
        if (!mob.method_5799()) return false;
        if (escapeTarget == null) return false;
        // 4.0 is a squared distance, so the goal ends within 2 blocks of the target.
        return mob.method_5707(escapeTarget) > 4.0;
    }

    @Override
    public void method_6269() {
        // Adult fliers only get here while not flying, because canUse rejects dragons that are
        // already flying.
        if (canFly && flyingDragon != null && !mob.method_6109()) {
            // Adult flying dragons take off out of the water
            flyingDragon.setFlying(true);
            flyingDragon.setTakeoff(true);
            flyingDragon.setLanding(false);
        } else if (escapeTarget != null) {
            // All other cases: walk to shore
            mob.method_5942().method_6337(escapeTarget.field_1352, escapeTarget.field_1351, escapeTarget.field_1350, 1.5);
        }
    }

    @Override
    public void method_6268() {
        if (escapeTarget == null) return;

        if (canFly && flyingDragon != null && !mob.method_6109()) {
            // Fly directly toward the shore
            mob.method_5962().method_6239(
                    escapeTarget.field_1352,
                    escapeTarget.field_1351,
                    escapeTarget.field_1350,
                    flyingDragon.getFlightSpeed() * 1.5
            );
        } else if (mob.method_5942().method_6357()) {
            // All other cases: use normal navigation
            mob.method_5942().method_6337(escapeTarget.field_1352, escapeTarget.field_1351, escapeTarget.field_1350, 1.5);
        }
    }

    @Override
    public void method_6270() {
        escapeTarget = null;
        recheckCooldown = 0;

        // Stop navigation for walking dragons and babies
        if (!canFly || mob.method_6109()) {
            mob.method_5942().method_6340();
        }
    }

    private class_243 findNearestShore() {
        class_2338 start = mob.method_24515();
        // Rings are spaced 4 blocks apart with 24 points each: 8 rings (192 checks) for fliers, 12
        // rings (288 checks) for walkers.
        int maxRadius = canFly ? 32 : 48;

        for (int radius = 4; radius <= maxRadius; radius += 4) {
            for (int angle = 0; angle < 360; angle += 15) {
                double rad = Math.toRadians(angle);
                // The int cast truncates toward zero, e.g. cos(15°) * 4 = 3.86 becomes 3.
                int x = start.method_10263() + (int)(Math.cos(rad) * radius);
                int z = start.method_10260() + (int)(Math.sin(rad) * radius);

                // Samples at the mob's own height, so dry ground higher or lower than the mob is
                // missed here.
                class_2338 checkPos = new class_2338(x, start.method_10264(), z);

                // A position without fluid is a shore candidate
                if (mob.method_37908().method_8316(checkPos).method_15769()) {
                    int groundY = mob.method_37908().method_8624(
                            class_2902.class_2903.field_13202,
                            x, z
                    );

                    class_2338 groundPos = new class_2338(x, groundY, z);
                    // The heightmap height is normally above the top block, so the block below it
                    // is checked as well.
                    if (mob.method_37908().method_8320(groundPos).method_51367() ||
                            mob.method_37908().method_8320(groundPos.method_10074()).method_51367()) {

                        // FLYING DRAGONS: Return position 2 blocks above ground
                        // Walking dragons: Return position at ground level
                        if (canFly) {
                            return new class_243(x + 0.5, groundY + 2, z + 0.5);
                        } else {
                            return new class_243(x + 0.5, groundY, z + 0.5);
                        }
                    }
                }
            }
        }

        // No shore found - different fallback for flying vs walking
        if (canFly && !mob.method_6109()) {
            // The flier fallback is 10 blocks straight up from the current position.
            return mob.method_19538().method_1031(0, 10, 0);
        } else {
            // Swim 16 blocks in random direction as last resort
            double angle = mob.method_6051().method_43058() * Math.PI * 2;
            double distance = 16.0;
            return mob.method_19538().method_1031(
                    Math.cos(angle) * distance,
                    0,
                    Math.sin(angle) * distance
            );
        }
    }
}
