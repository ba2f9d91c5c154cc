/*
 * Registers the three dragon entity types in the entity-type registry under the mod's id when this
 * class loads, each with its constructor reference and two size floats. The suppliers hand back
 * the registered objects. Because init has an empty body, calling it from the common start only
 * forces the class to load, and loading runs these registrations.
 */
package com.leon.saintsdragons.common.registry;

import static com.leon.saintsdragons.common.SaintsDragonsCommon.register;

import com.leon.saintsdragons.server.entity.dragons.ignivorus.Ignivorus;
import com.leon.saintsdragons.server.entity.dragons.nulljaw.Nulljaw;
import com.leon.saintsdragons.server.entity.dragons.raevyx.Raevyx;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

public final class ModEntities {
    public static final Supplier<EntityType<Raevyx>> RAEVYX = register(BuiltInRegistries.ENTITY_TYPE, "raevyx", new EntityType<>(Raevyx::new, 2.5F, 2.0F));
    public static final Supplier<EntityType<Nulljaw>> NULLJAW = register(BuiltInRegistries.ENTITY_TYPE, "nulljaw", new EntityType<>(Nulljaw::new, 2.0F, 1.6F));
    public static final Supplier<EntityType<Ignivorus>> IGNIVORUS = register(BuiltInRegistries.ENTITY_TYPE, "ignivorus", new EntityType<>(Ignivorus::new, 3.0F, 2.5F));

    /**
     * Empty on purpose: the call loads the class. Reading any field above first would run the same
     * registrations.
     */
    public static void init() {
    }
}
