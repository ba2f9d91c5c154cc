/*
 * Tracks an angle that moves toward a target by a bounded step per update, keeping the prior value
 * so the angle can be interpolated between updates.
 */
package com.leon.saintsdragons.util.math;

import net.minecraft.util.Mth;

/**
 * Small helper for smoothing yaw/pitch-like values using a fixed max step.
 */
public final class SmoothAngle {

    private float previous;
    private float current;
    private float target;

    public SmoothAngle(float initialDegrees) {
        snap(initialDegrees);
    }

    public void snap(float degrees) {
        this.previous = degrees;
        this.current = degrees;
        this.target = degrees;
    }

    public void setTarget(float degrees) {
        this.target = degrees;
    }

    public void update(float maxStepDegrees) {
        // The value is saved before stepping, so get() can interpolate from the last value to the
        // new one.
        this.previous = this.current;
        this.current = Mth.m_14148_(this.current, this.target, maxStepDegrees);
    }

    public float get(float partialTick) {
        // partialTick 0 yields previous and 1 yields current; with previous 10 and current 20, a
        // partialTick of 0.5 gives 15.
        return Mth.m_14189_(partialTick, this.previous, this.current);
    }

    public float getImmediate() {
        return this.current;
    }
}
