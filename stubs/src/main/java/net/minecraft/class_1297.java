package net.minecraft;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Entity under its intermediary name. */
public abstract class class_1297 extends Entity {
    protected class_1297(EntityType<?> type, Level level) { super(type, level); }

    public class_1937 method_37908() { return level(); }
    public class_238 method_5829() { return m_20191_(); }
    public class_2338 method_24515() { return m_20183_(); }
    public class_243 method_19538() { return new class_243(m_20185_(), m_20186_(), m_20189_()); }
    public class_243 method_33571() { return method_19538().method_1031(0, m_20206_() * 0.85, 0); }
    public double method_5707(class_243 pos) { return m_20275_(pos.field_1352, pos.field_1351, pos.field_1350); }
    /**
     * Water here means only the block at the entity's position, not Minecraft's touching-water
     * flag.
     */
    public boolean method_5799() { return level().method_8320(m_20183_()) == BlockState.WATER; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public class_5819 method_6051() { return m_217043_(); }

    /**
     * Ignores pitch, unlike Minecraft's getLookAngle.
     */
    public class_243 method_5720() {
        double yaw = Math.toRadians(getYRot());
        return new class_243(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    public enum class_5529 { KILLED, DISCARDED }
}
