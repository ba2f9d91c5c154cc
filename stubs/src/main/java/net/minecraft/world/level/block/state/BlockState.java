package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;

/** Stand-in for Minecraft's BlockState. */
public enum BlockState {
    AIR, STONE, WATER;

    public boolean method_51367() { return this == STONE; }
    public FluidState getFluidState() { return this == WATER ? FluidState.WATER : FluidState.EMPTY; }
}
