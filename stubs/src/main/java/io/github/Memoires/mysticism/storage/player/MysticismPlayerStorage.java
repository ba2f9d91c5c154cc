package io.github.Memoires.mysticism.storage.player;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Mysticism's MysticismPlayerStorage. */
public class MysticismPlayerStorage {
    public MysticismPlayerStorage(LivingEntity entity) { }
}
