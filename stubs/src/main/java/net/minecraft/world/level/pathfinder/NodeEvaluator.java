package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

/** Stand-in for Minecraft's NodeEvaluator. */
public class NodeEvaluator {
    protected PathNavigationRegion f_77312_;
    protected Mob f_77313_;
    public int f_77315_, f_77316_, f_77317_;

    public void m_6028_(PathNavigationRegion level, Mob mob) {
        this.f_77312_ = level;
        this.f_77313_ = mob;
        this.f_77315_ = this.f_77317_ = Mth.m_14143_(mob.m_20205_() + 1.0F);
        this.f_77316_ = Mth.m_14143_(mob.m_20206_() + 1.0F);
    }

    /**
     * Abstract in Minecraft, whereas here it tries the four horizontal steps.
     */
    public int m_6065_(Node[] neighbors, Node node) {
        int count = 0;
        for (int[] step : new int[][] {{1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}}) {
            Node next = m_262834_(node.x() + step[0], node.y() + step[1], node.z() + step[2]);
            if (next != null) neighbors[count++] = next;
        }
        return count;
    }

    protected Node m_262834_(int x, int y, int z) {
        for (int dx = 0; dx < f_77315_; dx++) {
            for (int dy = 0; dy < f_77316_; dy++) {
                for (int dz = 0; dz < f_77317_; dz++) {
                    BlockPos pos = new BlockPos(x - (f_77315_ - 1) / 2 + dx, y + dy, z - (f_77317_ - 1) / 2 + dz);
                    if (f_77312_.getBlockState(pos).method_51367()) return null;
                }
            }
        }
        return new Node(x, y, z);
    }
}
