/*
 * Wraps the flying node evaluator so each neighbour expansion can be reported to an optional debug
 * collector, and replaces three sizing fields after the superclass's per-mob setup. Setting the
 * collector to null turns reporting off without other effect.
 */
package com.leon.saintsdragons.server.ai.navigation.async;

import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebug;
import com.leon.saintsdragons.server.ai.pathfinding.DragonPathSearchDebuggable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.Node;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AsyncDragonFlyNodeEvaluator extends FlyNodeEvaluator implements DragonPathSearchDebuggable {
    @Nullable
    private DragonPathSearchDebug.NodeCollector pathSearchDebugCollector;

    @Override
    public void setPathSearchDebugCollector(@Nullable DragonPathSearchDebug.NodeCollector collector) {
        this.pathSearchDebugCollector = collector;
    }

    @Override
    public int m_6065_(Node[] neighbors, Node current) {
        // The collector receives exactly the count that is returned, so the debug data matches the
        // neighbours the search uses.
        int count = super.m_6065_(neighbors, current);
        if (this.pathSearchDebugCollector != null) {
            this.pathSearchDebugCollector.recordExpansion(current, neighbors, count);
        }
        return count;
    }

    @Override
    public void m_6028_(@NotNull PathNavigationRegion level, @NotNull Mob mob) {
        super.m_6028_(level, mob);
        // Node footprint: one block wider than the floored width, at least one block tall
        this.f_77315_ = Mth.m_14143_(mob.m_20205_()) + 1;
        this.f_77316_ = Math.max(1, Mth.m_14143_(mob.m_20206_()));
        this.f_77317_ = Mth.m_14143_(mob.m_20205_()) + 1;
    }
}
