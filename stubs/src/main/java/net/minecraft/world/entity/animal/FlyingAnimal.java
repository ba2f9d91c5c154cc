package net.minecraft.world.entity.animal;

/** Stand-in for Minecraft's FlyingAnimal. */
public interface FlyingAnimal {
    boolean m_29443_();
}
