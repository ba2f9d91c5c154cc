/*
 * Works like the dragon evaluator's debug reporting, but sizes its three fields with a different
 * Mth call and no clamp, and rejects candidate nodes whose shifted mob bounding box fails a level
 * check. m_262834_ first asks the superclass for a node, then moves the mob's current box so its
 * m_20185_/m_20186_/m_20189_ point sits at the block centre.
 */
package com.leon.saintsdragons.server.ai.navigation.async;

import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebug;
import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebuggable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AsyncSwarmFlyNodeEvaluator extends FlyNodeEvaluator implements DragonPathSearchDebuggable {
    @Nullable
    private DragonPathSearchDebug.NodeCollector pathSearchDebugCollector;

    @Override
    public void setPathSearchDebugCollector(@Nullable DragonPathSearchDebug.NodeCollector collector) {
        this.pathSearchDebugCollector = collector;
    }

    @Override
    public int m_6065_(Node[] neighbors, Node current) {
        int count = super.m_6065_(neighbors, current);
        if (this.pathSearchDebugCollector != null) {
            this.pathSearchDebugCollector.recordExpansion(current, neighbors, count);
        }
        return count;
    }

    @Override
    public void m_6028_(@NotNull PathNavigationRegion level, @NotNull Mob mob) {
        super.m_6028_(level, mob);
        // Node footprint rounded up from the mob's actual size
        this.f_77315_ = Mth.m_14167_(mob.m_20205_());
        this.f_77316_ = Mth.m_14167_(mob.m_20206_());
        this.f_77317_ = Mth.m_14167_(mob.m_20205_());
    }

    @Override
    protected Node m_262834_(int x, int y, int z) {
        Node node = super.m_262834_(x, y, z);
        // There is nothing to test when the superclass yields no node.
        if (node == null) {
            return null;
        }
        // Reject the node if the mob's bounding box, centred on the block, would collide there
        AABB candidateBounds = this.f_77313_.m_20191_()
                .m_82386_(x + 0.5 - this.f_77313_.m_20185_(), y + 0.5 - this.f_77313_.m_20186_(), z + 0.5 - this.f_77313_.m_20189_());
        // For example, with m_20185_ at 10.3 and x = 12, the box shifts by 12 + 0.5 - 10.3 = 2.2;
        // the node is kept only if the level call returns true.
        return this.f_77312_.m_45756_(this.f_77313_, candidateBounds) ? node : null;
    }
}
