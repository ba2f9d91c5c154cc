package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.class_238;
import net.minecraft.class_243;

/** Stand-in for Minecraft's AABB (a host): a box that moves and clips segments. */
public class AABB extends class_238 {
    public final double minX, f_82289_, minZ, maxX, maxY, maxZ;

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.f_82289_ = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB m_82386_(double dx, double dy, double dz) {
        return new AABB(minX + dx, f_82289_ + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    // Where the segment enters the box, found slab by slab.
    @Override
    public Optional<class_243> method_992(class_243 from, class_243 to) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - start[0], to.field_1351 - start[1], to.field_1350 - start[2]};
        double[][] bounds = {{minX, f_82289_, minZ}, {maxX, maxY, maxZ}};
        double enter = 0.0, leave = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            double t1 = (bounds[0][axis] - start[axis]) / delta[axis];
            double t2 = (bounds[1][axis] - start[axis]) / delta[axis];
            if (delta[axis] == 0.0 && (start[axis] < bounds[0][axis] || start[axis] > bounds[1][axis])) return Optional.empty();
            if (delta[axis] != 0.0) {
                enter = Math.max(enter, Math.min(t1, t2));
                leave = Math.min(leave, Math.max(t1, t2));
            }
        }
        return enter <= leave ? Optional.of(from.method_1019(new class_243(delta[0], delta[1], delta[2]).method_1021(enter))) : Optional.empty();
    }
}
