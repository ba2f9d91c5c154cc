package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** Stand-in for Minecraft's Level under its intermediary name. */
public abstract class class_1937 {
    protected final Map<class_2338, BlockState> blocks = new HashMap<>();
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    public BlockState method_8320(class_2338 pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public FluidState method_8316(class_2338 pos) { return method_8320(pos).getFluidState(); }
    public class_1297 method_8469(int id) { return entities.get(id); }
    public Iterable<class_1297> method_27909() { return entities.values(); }

    // The y just above the highest non-air block of the column, or the floor of the world.
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int y = 320;
        while (y > -64 && method_8320(new class_2338(x, y - 1, z)) == BlockState.AIR) y--;
        return y;
    }
}
