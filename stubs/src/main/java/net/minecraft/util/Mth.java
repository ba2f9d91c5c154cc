package net.minecraft.util;

/** Stand-in for Minecraft's Mth. */
public final class Mth {
    public static float m_14189_(float delta, float start, float end) { return start + delta * (end - start); }
    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static int m_14143_(float value) { return (int) Math.floor(value); }
    public static int m_14167_(float value) { return (int) Math.ceil(value); }

    // Turns current toward target the short way round, by at most maxStep.
    public static float m_14148_(float current, float target, float maxStep) {
        float delta = (target - current) % 360.0F;
        delta = delta >= 180.0F ? delta - 360.0F : delta < -180.0F ? delta + 360.0F : delta;
        return current + Math.max(-maxStep, Math.min(maxStep, delta));
    }
}
