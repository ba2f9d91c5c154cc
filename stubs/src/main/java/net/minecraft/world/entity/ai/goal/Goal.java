package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.class_1352;

/** Stand-in for Minecraft's Goal. */
public abstract class Goal extends class_1352 {
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() { }
    public void m_8041_() { }
    public void m_8037_() { }
    public boolean m_183429_() { return false; }
    @Override public boolean method_6264() { return m_8036_(); }
    @Override public boolean method_6266() { return m_8045_(); }
    @Override public void method_6269() { m_8056_(); }
    @Override public void method_6270() { m_8041_(); }
    @Override public void method_6268() { m_8037_(); }

    public void m_7021_(EnumSet<Flag> flags) {
        EnumSet<class_4134> mapped = EnumSet.noneOf(class_4134.class);
        flags.forEach(flag -> mapped.add(class_4134.values()[flag.ordinal()]));
        method_6265(mapped);
    }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
