/*
 * Calls each static MysticismStoragesMixin handler by reflection, passing an entity and a
 * CallbackInfoReturnable preset to the lookup's original result. On a client level a null result
 * must become a blank that is kept per entity and per lookup. A server level keeps null, and a
 * non-null result passes through. A blank must not pin its entity, and a storage class that cannot
 * be made gives null with one warning.
 */
package com.quanetia.racelooks.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class MysticismStoragesMixinTest {
    /**
     * Both players share one client level, so a different blank for second can only come from the
     * entity.
     */
    private final Player first = new Player(new class_638());
    private final Player second = new Player(first.level());

    @Test
    void nullClientLookupsGetOneBlankPerEntityAndClass() throws Exception {
        for (String lookup : List.of("effect", "entity", "element", "player", "soul")) {
            Object blank = call(lookup, first, null, null);
            // The blank's class name must match the lookup; for example, "soul" matches
            // SoulEnergyStorage once lowercased.
            assertTrue(blank.getClass().getSimpleName().toLowerCase().contains(lookup));
            assertSame(blank, call(lookup, first, null, null));
            assertNotSame(blank, call(lookup, second, null, null));
        }
        assertNull(call("effect", new Player(new class_3218()), null, null));
        assertSame(this, call("soul", first, this, null));
    }

    @Test
    void aBlankHoldingItsEntityLetsItGo() throws Exception {
        WeakReference<Player> gone = new WeakReference<>(new Player(first.level()));
        // Kept stores the entity it is built with, so the blank holds a strong reference to the
        // player.
        assertNotNull(call("fill", gone.get(), null, Kept.class.getName()));
        System.gc();
        assertNull(gone.get());
    }

    record Kept(LivingEntity entity) { }

    @Test
    void aClassThatCannotBeMadeWarnsOnce() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        assertNull(call("fill", first, null, "io.github.Memoires.mysticism.storage.MissingStorage"));
        assertNull(call("fill", second, null, "io.github.Memoires.mysticism.storage.MissingStorage"));
        System.setErr(err);
        // Two pieces means the message appears once, so the second entity's failure logs nothing.
        assertEquals(2, log.toString().split("Could not make a blank Mysticism").length);
    }

    // Calls a handler as the merged MysticismStorages would at the return of a lookup.
    private static Object call(String handler, LivingEntity entity, Object original, String storageClass) throws Exception {
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>(handler, true, original);
        for (Method method : MysticismStoragesMixin.class.getDeclaredMethods()) {
            if (method.getName().equals("quanetia_racelooks$" + handler)) {
                method.setAccessible(true);
                // The handlers are static, hence the null target; the class name is passed only to
                // the three-argument fill handler.
                method.invoke(null, storageClass == null ? new Object[] {entity, cir} : new Object[] {entity, cir, storageClass});
            }
        }
        return cir.getReturnValue();
    }
}
