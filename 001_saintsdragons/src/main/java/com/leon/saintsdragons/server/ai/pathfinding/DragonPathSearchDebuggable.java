package com.leon.saintsdragons.server.ai.pathfinding;

import org.jetbrains.annotations.Nullable;

/**
 * A node evaluator that reports its expansions to a collector handed in by a caller.
 */
public interface DragonPathSearchDebuggable {
    void setPathSearchDebugCollector(@Nullable DragonPathSearchDebug.NodeCollector collector);
}
