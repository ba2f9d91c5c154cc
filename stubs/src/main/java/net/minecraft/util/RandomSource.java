package net.minecraft.util;

import net.minecraft.class_5819;

/** Stand-in for Minecraft's RandomSource. */
public class RandomSource extends class_5819 {
    public int m_188503_(int bound) { return nextInt(bound); }
}
