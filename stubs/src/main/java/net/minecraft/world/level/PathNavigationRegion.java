package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's PathNavigationRegion. */
public class PathNavigationRegion {
    private final Level level;

    public PathNavigationRegion(Level level) { this.level = level; }

    /**
     * This reads the live level, while Minecraft's PathNavigationRegion copies nearby chunks when
     * built.
     */
    public BlockState getBlockState(BlockPos pos) { return level.method_8320(pos); }

    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    if (getBlockState(new BlockPos(x, y, z)).method_51367()) return false;
                }
            }
        }
        return true;
    }
}
