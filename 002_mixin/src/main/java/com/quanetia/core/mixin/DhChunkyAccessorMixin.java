package com.quanetia.core.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Миксин пропускает `ChunkyAccessor.bindOnGenerationProgressEvent()`, если `ChunkyProvider.get()`
// ещё недоступен (бросает исключение) — тогда вызывается `CallbackInfo.cancel`. Когда Chunky
// доступен, метод работает как в оригинале.
//
// `targets` указана по строке, не по class-ссылке, и класс помечен @Pseudo — миксин применяется
// только когда целевой класс реально есть.
@Pseudo
@Mixin(targets = "com.seibel.distanthorizons.neoforge.wrappers.modAccessor.ChunkyAccessor", remap = false)
public abstract class DhChunkyAccessorMixin {

    @Inject(method = "bindOnGenerationProgressEvent()V", at = @At("HEAD"), cancellable = true, remap = false)
    private void quanetia_core$waitForChunky(CallbackInfo ci) {
        // Throwable also covers a missing Chunky class, a missing get method, and the
        // InvocationTargetException wrapping whatever get() throws; each of these cancels the
        // bind.
        try {
            // Looked up by name so this mod builds and loads without Chunky present.
            Class<?> cls = Class.forName("org.popcraft.chunky.ChunkyProvider");
            cls.getMethod("get").invoke(null);
        } catch (Throwable notReady) {
            ci.cancel();
        }
    }
}
