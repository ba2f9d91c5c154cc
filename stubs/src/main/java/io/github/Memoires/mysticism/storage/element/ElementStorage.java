package io.github.Memoires.mysticism.storage.element;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Mysticism's ElementStorage (a host). */
public class ElementStorage {
    public ElementStorage(LivingEntity entity) { }
}
