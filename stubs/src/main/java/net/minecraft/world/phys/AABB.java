package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.class_238;
import net.minecraft.class_243;

/** Stand-in for Minecraft's AABB. */
public class AABB extends class_238 {
    public final double minX, f_82289_, minZ, maxX, maxY, maxZ;

    /**
     * The corners are stored as given, while Minecraft's AABB orders each pair so that min is the
     * smaller.
     */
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

    // The first of a hundred points along the segment that lies in the box.
    @Override
    public Optional<class_243> method_992(class_243 from, class_243 to) {
        for (int i = 0; i <= 100; i++) {
            class_243 p = from.method_1019(to.method_1019(from.method_1021(-1)).method_1021(i / 100.0));
            if (p.field_1352 >= minX && p.field_1352 <= maxX && p.field_1351 >= f_82289_ && p.field_1351 <= maxY && p.field_1350 >= minZ && p.field_1350 <= maxZ) {
                return Optional.of(p);
            }
        }
        return Optional.empty();
    }
}
