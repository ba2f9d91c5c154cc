package com.leon.saintsdragons;

import com.leon.saintsdragons.fabric.mixin.ClientLevelAccessor;
import com.leon.saintsdragons.fabric.mixin.ServerGamePacketListenerMixin;
import com.leon.saintsdragons.fabric.mixin.ServerboundInteractPacketAccessor;

import dev.emi.emi.api.stack.EmiStack;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1844;
import net.minecraft.class_2824;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The game's part, for the tests and the start: levels, spawning, ticking, and what Mixin would
 * make of the mixins, whose handlers are called as the merged classes would call them.
 */
public final class Host {

    // Water at y 1 where |x| and |z| are at most water, stone at y 0 where they are at most stone.
    public static void fill(Level level, int water, int stone) {
        int size = Math.max(water, stone);
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) {
                int distance = Math.max(Math.abs(x), Math.abs(z));
                if (distance <= water) level.setBlockAndUpdate(new BlockPos(x, 1, z), BlockState.WATER);
                if (distance <= stone) level.setBlockAndUpdate(new BlockPos(x, 0, z), BlockState.STONE);
            }
        }
    }

    public static <T extends class_1297> T spawn(Level level, EntityType<T> type, int x, int z) {
        T entity = type.create(level);
        entity.setPos(x + 0.5, 1, z + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    // An item stack as its item's id and its potion's id.
    public static String name(EmiStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItemStack().getItem()) + " " + BuiltInRegistries.POTION.getKey(class_1844.getPotion(stack.getItemStack()));
    }

    public static Method handler(Class<?> mixin, String name) {
        Method handler = List.of(mixin.getDeclaredMethods()).stream().filter(method -> method.getName().equals(name)).findFirst().orElseThrow();
        handler.setAccessible(true);
        return handler;
    }

    // Whether the interact hook cancels vanilla handling of the packet.
    public static boolean interact(class_3222 player, int entityId, Consumer<class_2824.class_5908> action) throws Exception {
        ServerGamePacketListenerMixin listener = new ServerGamePacketListenerMixin() { };
        listener.field_14140 = player;
        CallbackInfo ci = new CallbackInfo("handleInteract", true);
        handler(ServerGamePacketListenerMixin.class, "saintsdragons$onHandleInteract").invoke(listener, new Packet(entityId, action), ci);
        return ci.isCancelled();
    }

    // The packet with its accessor applied.
    private static final class Packet extends class_2824 implements ServerboundInteractPacketAccessor {
        Packet(int entityId, Consumer<class_5908> action) {
            super(entityId, action);
        }

        @Override
        public int getEntityId() {
            return entityId;
        }
    }

    // The client level with its invoker applied.
    public static final class ClientLevel extends class_638 implements ClientLevelAccessor {
        @Override
        public void saintsdragons$addEntity(int entityId, class_1297 entity) {
            addEntity(entityId, entity);
        }

        @Override
        public void saintsdragons$removeEntity(int entityId, class_1297.class_5529 reason) {
            removeEntity(entityId, reason);
        }
    }
}
