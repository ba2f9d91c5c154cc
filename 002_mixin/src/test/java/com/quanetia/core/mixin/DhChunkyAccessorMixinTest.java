/*
 * Checks that the waitForChunky handler cancels the bind while no Chunky instance is registered
 * and lets it proceed once one is. The order matters: the first call must come before
 * registration.
 */
package com.quanetia.core.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;
import org.popcraft.chunky.ChunkyProvider;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class DhChunkyAccessorMixinTest {

    @Test
    void bindWaitsForChunky() throws Exception {
        assertTrue(bind().isCancelled());
        // Registering any object is enough for the second call to go through.
        ChunkyProvider.register(new Object());
        assertFalse(bind().isCancelled());
    }

    // Calls the handler as the merged ChunkyAccessor would at the head of the bind.
    private static CallbackInfo bind() throws Exception {
        // The second argument makes the callback cancellable, and Mixin throws when a
        // non-cancellable callback is cancelled.
        CallbackInfo ci = new CallbackInfo("bindOnGenerationProgressEvent", true);
        Method handler = DhChunkyAccessorMixin.class.getDeclaredMethod("quanetia_core$waitForChunky", CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(new DhChunkyAccessorMixin() { }, ci);
        return ci;
    }
}
