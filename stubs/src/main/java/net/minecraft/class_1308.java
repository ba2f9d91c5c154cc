package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Mob under its intermediary name. */
public abstract class class_1308 extends Mob {
    protected class_1308(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public class_1408 method_5942() { return m_21573_(); }
    public MoveControl method_5962() { return getMoveControl(); }
}
