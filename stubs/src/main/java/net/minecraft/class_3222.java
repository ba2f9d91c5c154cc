package net.minecraft;

import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's ServerPlayer. */
public class class_3222 extends Player {
    public class_3222(class_3218 level) { super(level); }

    public class_3218 method_51469() { return (class_3218) level(); }
}
