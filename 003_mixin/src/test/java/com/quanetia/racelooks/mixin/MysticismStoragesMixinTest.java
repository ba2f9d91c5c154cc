package com.quanetia.racelooks.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.Memoires.mysticism.storage.effect.MysticismEffectStorage;
import io.github.Memoires.mysticism.storage.element.ElementStorage;
import io.github.Memoires.mysticism.storage.entity.MysticismEntityStorage;
import io.github.Memoires.mysticism.storage.player.MysticismPlayerStorage;
import io.github.Memoires.mysticism.storage.soulEnergy.SoulEnergyStorage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class MysticismStoragesMixinTest {
    private final class_638 client = new class_638();

    @Test
    void clientNullLookupsGetOneBlankPerEntityAndClass() throws Exception {
        Player first = new Player(client);
        Player second = new Player(client);
        Map<String, Class<?>> lookups = Map.of("effect", MysticismEffectStorage.class, "entity", MysticismEntityStorage.class,
                "element", ElementStorage.class, "player", MysticismPlayerStorage.class, "soul", SoulEnergyStorage.class);
        for (Map.Entry<String, Class<?>> lookup : lookups.entrySet()) {
            Object blank = lookup(lookup.getKey(), first, null);
            assertInstanceOf(lookup.getValue(), blank);
            assertSame(blank, lookup(lookup.getKey(), first, null));
            assertNotSame(blank, lookup(lookup.getKey(), second, null));
        }
    }

    @Test
    void serverLookupsAndFoundStoragesAreLeftAlone() throws Exception {
        assertNull(lookup("effect", new Player(new class_3218()), null));
        Object found = new Object();
        assertSame(found, lookup("soul", new Player(client), found));
    }

    @Test
    void aClassThatCannotBeMadeStaysNullAndWarnsOnce() throws Exception {
        Method fill = MysticismStoragesMixin.class.getDeclaredMethod("quanetia_racelooks$fill", LivingEntity.class, CallbackInfoReturnable.class, String.class);
        fill.setAccessible(true);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            for (int i = 0; i < 2; i++) {
                CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>("getEffectDataFrom", true, null);
                fill.invoke(null, new Player(client), cir, "io.github.Memoires.mysticism.storage.MissingStorage");
                assertNull(cir.getReturnValue());
            }
        } finally {
            System.setErr(err);
        }
        assertEquals(1, log.toString().split("Could not make a blank Mysticism", -1).length - 1);
    }

    // Calls a lookup's handler as the merged MysticismStorages would at its return.
    private static Object lookup(String handler, LivingEntity entity, Object original) throws Exception {
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(handler, true, original);
        Method method = MysticismStoragesMixin.class.getDeclaredMethod("quanetia_racelooks$" + handler, LivingEntity.class, CallbackInfoReturnable.class);
        method.setAccessible(true);
        method.invoke(null, entity, cir);
        return cir.getReturnValue();
    }
}
