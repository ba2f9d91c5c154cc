package io.github.Memoires.mysticism.storage.element;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Mysticism's ElementStorage. */
public class ElementStorage {
    public ElementStorage(LivingEntity entity) { }
}
