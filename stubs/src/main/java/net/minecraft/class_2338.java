package net.minecraft;

/** Stand-in for Minecraft's BlockPos under its intermediary name. */
public class class_2338 {
    private final int x, y, z;

    public class_2338(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10074() { return new class_2338(x, y - 1, z); }
    @Override public boolean equals(Object o) { return o instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z; }
    /**
     * The coordinates are hashed in another order than Minecraft's Vec3i uses, and equal positions
     * still hash alike.
     */
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
}
