package com.leon.saintsdragons.common.registry;

import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

public final class ModEntities {
    private static final ModRegistrar<EntityType<?>> ENTITY_TYPES = new ModRegistrar<>(BuiltInRegistries.ENTITY_TYPE);

    public static final Supplier<EntityType<Raevyx>> RAEVYX = ENTITY_TYPES.register("raevyx", () -> new EntityType<>(Raevyx::new, 2.5F, 2.0F));
    public static final Supplier<EntityType<Nulljaw>> NULLJAW = ENTITY_TYPES.register("nulljaw", () -> new EntityType<>(Nulljaw::new, 2.0F, 1.6F));

    public static void register() {
        ENTITY_TYPES.registerAll();
    }
}
