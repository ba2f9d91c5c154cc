package net.minecraft.world.level;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level. */
public abstract class Level extends class_1937 {
    private final boolean isClientSide;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    /**
     * This returns nothing, unlike Minecraft's addFreshEntity, which reports whether the entity
     * was added.
     */
    public void addFreshEntity(class_1297 entity) { entities.put(entity.getId(), entity); }

    public void tick() {
        List.copyOf(entities.values()).forEach(class_1297::tick);
    }
}
