package net.minecraft;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ServerLevel. */
public class class_3218 extends Level {
    public class_3218() { super(false); }
}
