/*
 * Exposes the client level's addEntity and removeEntity methods as invoker methods, loaded only on
 * the client, so mod code can add or remove client entities by id.
 */
package com.leon.saintsdragons.fabric.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin for ClientLevel to access addEntity/removeEntity.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public interface ClientLevelAccessor {

    @Invoker("addEntity")
    void saintsdragons$addEntity(int entityId, class_1297 entity);

    /**
     * The removal reason argument is passed unchanged to the client level's removeEntity.
     */
    @Invoker("removeEntity")
    void saintsdragons$removeEntity(int entityId, class_1297.class_5529 reason);
}
