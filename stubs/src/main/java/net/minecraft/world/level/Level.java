package net.minecraft.world.level;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level (a host): client or server side; ticks its entities. */
public abstract class Level extends class_1937 {
    private final boolean isClientSide;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public void addFreshEntity(class_1297 entity) { entities.put(entity.getId(), entity); }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities.values())) {
            if (entity.isRemoved()) entities.remove(entity.getId());
            else entity.tick();
        }
    }
}
