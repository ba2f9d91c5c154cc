package net.minecraft;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

/** Stand-in for Minecraft's PathNavigation under its intermediary name. */
public class class_1408 {
    /**
     * A fixed cap; Minecraft's PathNavigation scales its visited-node limit with the mob's follow
     * range.
     */
    private static final int MAX_VISITED_NODES = 1024;
    protected final Mob mob;
    protected final NodeEvaluator nodeEvaluator;
    private List<Node> path;
    private int nextIndex;
    private double speedModifier;

    public class_1408(Mob mob, NodeEvaluator nodeEvaluator) { this.mob = mob; this.nodeEvaluator = nodeEvaluator; }

    public boolean method_6357() { return path == null || nextIndex >= path.size(); }
    public void method_6340() { this.path = null; }
    public List<Node> getPath() { return path; }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.path = findPath(BlockPos.containing(x, y, z));
        // The first node is the block the mob stands in.
        this.nextIndex = 1;
        this.speedModifier = speed;
        return path != null;
    }

    public void tick() {
        if (method_6357()) return;
        Node node = path.get(nextIndex);
        // A waypoint counts as reached within a fixed 0.5 blocks; Minecraft derives that radius
        // from the mob's width.
        if (mob.m_20275_(node.x() + 0.5, node.y(), node.z() + 0.5) < 0.25 && ++nextIndex >= path.size()) return;
        node = path.get(nextIndex);
        mob.getMoveControl().method_6239(node.x() + 0.5, node.y(), node.z() + 0.5, speedModifier);
    }

    private List<Node> findPath(BlockPos target) {
        nodeEvaluator.m_6028_(new PathNavigationRegion(mob.level()), mob);
        BlockPos start = mob.m_20183_();
        // Ties on total cost go to the step nearest the target, so open ground is crossed directly.
        PriorityQueue<Step> open = new PriorityQueue<>(Comparator.comparingInt((Step s) -> s.cost + s.left).thenComparingInt(Step::left));
        open.add(new Step(new Node(start.method_10263(), start.method_10264(), start.method_10260()), 0, target, null));
        Set<Node> closed = new HashSet<>();
        Node[] neighbors = new Node[32];
        for (int visited = 0; !open.isEmpty() && visited < MAX_VISITED_NODES; visited++) {
            Step step = open.poll();
            if (step.left <= 1) {
                LinkedList<Node> found = new LinkedList<>();
                for (Step s = step; s != null; s = s.previous) found.addFirst(s.node);
                return found;
            }
            if (!closed.add(step.node)) continue;
            int count = nodeEvaluator.m_6065_(neighbors, step.node);
            for (int i = 0; i < count; i++) {
                // Each step costs 1, with none of the node penalties Minecraft's PathFinder adds.
                if (!closed.contains(neighbors[i])) open.add(new Step(neighbors[i], step.cost + 1, target, step));
            }
        }
        return null;
    }

    private record Step(Node node, int cost, int left, Step previous) {
        Step(Node node, int cost, BlockPos target, Step previous) {
            this(node, cost, Math.abs(node.x() - target.method_10263()) + Math.abs(node.y() - target.method_10264())
                    + Math.abs(node.z() - target.method_10260()), previous);
        }
    }
}
