package net.minecraft.world.level.material;

/** Stand-in for Minecraft's FluidState. */
public enum FluidState {
    EMPTY, WATER;

    public boolean method_15769() { return this == EMPTY; }
}
