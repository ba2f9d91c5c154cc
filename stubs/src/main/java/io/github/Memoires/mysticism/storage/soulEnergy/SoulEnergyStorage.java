package io.github.Memoires.mysticism.storage.soulEnergy;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Mysticism's SoulEnergyStorage. */
public class SoulEnergyStorage {
    public SoulEnergyStorage(LivingEntity entity) { }
}
