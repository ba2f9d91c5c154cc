package net.minecraft.world.entity.ai.navigation;

import net.minecraft.class_1408;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

/** Stand-in for Minecraft's PathNavigation. */
public class PathNavigation extends class_1408 {
    public PathNavigation(Mob mob, NodeEvaluator nodeEvaluator) { super(mob, nodeEvaluator); }

    public boolean m_5624_(Entity entity, double speed) { return method_6337(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); }
    public boolean m_26571_() { return method_6357(); }
    public void m_26573_() { method_6340(); }
    public NodeEvaluator getNodeEvaluator() { return nodeEvaluator; }
}
