package net.minecraft.world.level.pathfinder;

/** Stand-in for Minecraft's FlyNodeEvaluator. */
public class FlyNodeEvaluator extends NodeEvaluator {
    /**
     * Gives only six neighbours, whereas Minecraft's fly evaluator also takes diagonals.
     */
    @Override
    public int m_6065_(Node[] neighbors, Node node) {
        int count = super.m_6065_(neighbors, node);
        for (int dy = -1; dy <= 1; dy += 2) {
            Node next = m_262834_(node.x(), node.y() + dy, node.z());
            if (next != null) neighbors[count++] = next;
        }
        return count;
    }
}
