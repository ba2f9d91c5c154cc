package com.quanetia.example;

import com.quanetia.core.mixin.DhChunkyAccessorMixin;
import com.quanetia.racelooks.mixin.MysticismStoragesMixin;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.popcraft.chunky.ChunkyProvider;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The start: does the game's part for the three mods and prints what each job did. Mixin cannot
 * run here, so a handler is called as the merged class would call it.
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        System.out.println("== 002 Distant Horizons binds its Chunky listener");
        System.out.println("before Chunky registers: bind " + (chunkyBind().isCancelled() ? "cancelled" : "runs"));
        ChunkyProvider.register(new Object());
        System.out.println("after Chunky registers: bind " + (chunkyBind().isCancelled() ? "cancelled" : "runs"));

        System.out.println("== 003 Mysticism storage lookups");
        class_638 client = new class_638();
        Player first = new Player(client);
        Player second = new Player(client);
        Player onServer = new Player(new class_3218());
        for (String lookup : List.of("effect", "entity", "element", "player", "soul")) {
            Object blank = storageLookup(lookup, first);
            System.out.printf("%-7s client: %s, same on the next lookup: %b, another for a second entity: %b; server: %s%n",
                    lookup, blank.getClass().getSimpleName(), blank == storageLookup(lookup, first),
                    blank != storageLookup(lookup, second), storageLookup(lookup, onServer));
        }
    }

    private static CallbackInfo chunkyBind() throws Exception {
        CallbackInfo ci = new CallbackInfo("bindOnGenerationProgressEvent", true);
        handler(DhChunkyAccessorMixin.class, "quanetia_core$waitForChunky").invoke(new DhChunkyAccessorMixin() { }, ci);
        return ci;
    }

    // The original lookup found nothing, so the handler sees a null return value.
    private static Object storageLookup(String lookup, LivingEntity entity) throws Exception {
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(lookup, true, null);
        handler(MysticismStoragesMixin.class, "quanetia_racelooks$" + lookup).invoke(null, entity, cir);
        return cir.getReturnValue();
    }

    private static Method handler(Class<?> mixin, String name) {
        for (Method method : mixin.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new IllegalArgumentException(name);
    }
}
