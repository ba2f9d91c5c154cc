package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's Goal under its intermediary name. */
public abstract class class_1352 {
    private final EnumSet<class_4134> flags = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();
    public boolean method_6266() { return method_6264(); }
    public void method_6269() { }
    public void method_6270() { }
    public void method_6268() { }
    public EnumSet<class_4134> getFlags() { return flags; }

    public void method_6265(EnumSet<class_4134> flags) { this.flags.clear(); this.flags.addAll(flags); }

    public enum class_4134 { field_18405, field_18406, field_18407, field_18408 }
}
