package io.github.Memoires.mysticism.storage.effect;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Mysticism's MysticismEffectStorage. */
public class MysticismEffectStorage {
    public MysticismEffectStorage(LivingEntity entity) { }
}
