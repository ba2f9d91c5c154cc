/*
 * Fills in empty results from a Mysticism storage lookup on the client, so callers get a blank
 * storage object instead of null. Each of the five injected getters hands its entity and the name
 * of a storage class to one shared fill step. That step acts only when the original result is
 * null, the entity is non-null and its level is client-side. The blank is built by reflection
 * through a constructor that takes the entity, then cached per entity and class. If building
 * fails, the null result stays and a warning is logged once.
 */
package com.quanetia.racelooks.mixin;

import com.quanetia.racelooks.RaceLooks;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "io.github.Memoires.mysticism.storage.MysticismStorages", remap = false)
public abstract class MysticismStoragesMixin {

    /**
     * Weak keys let an entity's blanks be dropped once the entity is no longer referenced
     * elsewhere. Each entity gets its own instances because the constructor takes the entity, so
     * they are held weakly too, or they would keep their key.
     */
    @Unique
    private static final Map<LivingEntity, Map<String, WeakReference<Object>>> quanetia_racelooks$blanks = new WeakHashMap<>();
    /**
     * Caches each storage class's entity constructor by class name, so the class lookup and
     * reflection run once per class rather than once per entity.
     */
    @Unique
    private static final Map<String, Constructor<?>> quanetia_racelooks$constructors = new HashMap<>();
    /**
     * Shared by all storage classes, so only the first failure of any kind is logged.
     */
    @Unique
    private static boolean quanetia_racelooks$warned;

    /**
     * Returns the cached blank for this entity and class if it is still alive; otherwise builds,
     * caches and returns a new one. Returns null if building fails.
     */
    @Unique
    private static Object quanetia_racelooks$blank(LivingEntity entity, String storageClass) {
        // One lock guards both maps and the warned flag, since the injected getters may be called
        // from more than one thread.
        synchronized (quanetia_racelooks$blanks) {
            Map<String, WeakReference<Object>> blanks = quanetia_racelooks$blanks.computeIfAbsent(entity, e -> new HashMap<>());
            // An entry may exist whose object has already been collected; get() then yields null
            // and a fresh blank is built. For example, a second call for the same entity and class
            // returns the same object only while something else still holds it.
            Object kept = blanks.containsKey(storageClass) ? blanks.get(storageClass).get() : null;
            if (kept != null) return kept;
            try {
                Constructor<?> ctor = quanetia_racelooks$constructors.get(storageClass);
                if (ctor == null) {
                    // The constructor must take exactly a LivingEntity; setAccessible allows a
                    // non-public one.
                    ctor = Class.forName(storageClass).getDeclaredConstructor(LivingEntity.class);
                    ctor.setAccessible(true);
                    quanetia_racelooks$constructors.put(storageClass, ctor);
                }
                Object blank = ctor.newInstance(entity);
                blanks.put(storageClass, new WeakReference<>(blank));
                return blank;
            } catch (Throwable t) {
                if (!quanetia_racelooks$warned) {
                    RaceLooks.LOGGER.warn("Could not make a blank Mysticism {}", storageClass, t);
                }
                quanetia_racelooks$warned = true;
                return null;
            }
        }
    }

    // On the client, replace a missing storage with a cached blank instance of the given class.
    @Unique
    private static void quanetia_racelooks$fill(LivingEntity entity,
                                                CallbackInfoReturnable<Object> cir, String storageClass) {
        // The entity null check must come before level() is called. A non-null result from the
        // original getter is never replaced.
        if (cir.getReturnValue() != null || entity == null || !entity.level().isClientSide()) return;
        Object blank = quanetia_racelooks$blank(entity, storageClass);
        if (blank != null) cir.setReturnValue(blank);
    }

    /**
     * Runs at each return of the target getter; cancellable is required for setReturnValue to take
     * effect. remap is false because these names are not Minecraft-mapped.
     */
    @Inject(method = "getEffectDataFrom(Lnet/minecraft/world/entity/LivingEntity;)Lio/github/Memoires/mysticism/storage/effect/IMysticismEffect;",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void quanetia_racelooks$effect(LivingEntity entity, CallbackInfoReturnable<Object> cir) {
        quanetia_racelooks$fill(entity, cir, "io.github.Memoires.mysticism.storage.effect.MysticismEffectStorage");
    }

    @Inject(method = "getEntityDataFrom(Lnet/minecraft/world/entity/LivingEntity;)Lio/github/Memoires/mysticism/storage/entity/IMysticismEntity;",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void quanetia_racelooks$entity(LivingEntity entity, CallbackInfoReturnable<Object> cir) {
        quanetia_racelooks$fill(entity, cir, "io.github.Memoires.mysticism.storage.entity.MysticismEntityStorage");
    }

    @Inject(method = "getElementFrom(Lnet/minecraft/world/entity/LivingEntity;)Lio/github/Memoires/mysticism/storage/element/IElement;",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void quanetia_racelooks$element(LivingEntity entity, CallbackInfoReturnable<Object> cir) {
        quanetia_racelooks$fill(entity, cir, "io.github.Memoires.mysticism.storage.element.ElementStorage");
    }

    @Inject(method = "getPlayerDataFrom(Lnet/minecraft/world/entity/LivingEntity;)Lio/github/Memoires/mysticism/storage/player/IMysticismPlayer;",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void quanetia_racelooks$player(LivingEntity entity, CallbackInfoReturnable<Object> cir) {
        quanetia_racelooks$fill(entity, cir, "io.github.Memoires.mysticism.storage.player.MysticismPlayerStorage");
    }

    @Inject(method = "getSoulEnergyFrom(Lnet/minecraft/world/entity/LivingEntity;)Lio/github/Memoires/mysticism/storage/soulEnergy/ISoulEnergy;",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void quanetia_racelooks$soul(LivingEntity entity, CallbackInfoReturnable<Object> cir) {
        quanetia_racelooks$fill(entity, cir, "io.github.Memoires.mysticism.storage.soulEnergy.SoulEnergyStorage");
    }
}
