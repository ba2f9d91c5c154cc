package io.github.Memoires.mysticism.storage.entity;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Mysticism's MysticismEntityStorage. */
public class MysticismEntityStorage {
    public MysticismEntityStorage(LivingEntity entity) { }
}
