package com.leon.saintsdragons.server.ai.pathfinding;

import net.minecraft.world.level.pathfinder.Node;

public final class DragonPathSearchDebug {

    /**
     * Observes a path search: each expanded node with the neighbours it produced.
     */
    @FunctionalInterface
    public interface NodeCollector {
        void recordExpansion(Node current, Node[] neighbors, int count);
    }
}
