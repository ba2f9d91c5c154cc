package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attributes. */
public final class Attributes {
    public static final Attribute f_22277_ = new Attribute(32.0D);
    public static final Attribute ATTACK_DAMAGE = new Attribute(2.0D);
}
