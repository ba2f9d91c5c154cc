package com.leon.saintsdragons.fabric.mixin;

import net.minecraft.class_2824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for the private entityId field in ServerboundInteractPacket.
 */
@Mixin(class_2824.class)
public interface ServerboundInteractPacketAccessor {

    /**
     * Read by the interact hook to test whether the id resolves in the server level.
     */
    @Accessor("entityId")
    int getEntityId();
}
