package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's TamableAnimal. */
public abstract class class_1321 extends class_1308 {
    protected class_1321(EntityType<? extends class_1321> type, Level level) { super(type, level); }

    public abstract boolean method_24345();
}
