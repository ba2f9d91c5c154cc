package com.leon.saintsdragons.fabric.mixin;

import com.leon.saintsdragons.fabric.entity.part.FabricDragonPart;
import com.leon.saintsdragons.fabric.entity.part.IgnivorusPartProvider;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2824;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for ServerGamePacketListenerImpl to let players attack dragon part entities.
 * When the packet's entity id is unknown to the server level, the part under the player's
 * crosshair is attacked instead.
 */
@Mixin(class_3244.class)
public abstract class ServerGamePacketListenerMixin {

    @Unique
    private static final double ATTACK_REACH = 6.0;

    @Shadow public class_3222 field_14140;

    /**
     * If the targeted entity id doesn't resolve and the player is looking at a part entity,
     * the packet's attack action is dispatched on that part and vanilla handling is cancelled.
     */
    @Inject(
            method = "handleInteract",
            at = @At("HEAD"),
            cancellable = true
    )
    private void saintsdragons$onHandleInteract(class_2824 packet, CallbackInfo ci) {
        class_3218 level = field_14140.method_51469();
        int entityId = ((ServerboundInteractPacketAccessor) packet).getEntityId();
        // Only ids the server level cannot resolve reach the part lookup, so every attack on a
        // regular entity keeps vanilla behaviour.
        class_1297 vanillaEntity = level.method_8469(entityId);

        // If vanilla dispatch will find an entity, let it proceed normally.
        if (vanillaEntity != null) return;

        // Try to find a part entity the player is looking at.
        FabricDragonPart hitPart = saintsdragons$findHitPartEntity(level);
        // When no part is under the crosshair, the packet falls through to vanilla handling with
        // its unresolved id.
        if (hitPart != null) {
            // Only the attack action is handled; interactions with the part are ignored.
            packet.method_34209(new class_2824.class_5908() {
                public void method_34219(class_1268 hand) {
                }

                public void method_34220(class_1268 hand, class_243 pos) {
                }

                // Uses the player's normal attack, so damage, cooldown and enchantment handling
                // run against the part itself.
                public void method_34218() {
                    ServerGamePacketListenerMixin.this.field_14140.method_7324(hitPart);
                    // Cancelling keeps vanilla from handling the same packet again after the part was
                    // attacked.
                    ci.cancel();
                }
            });
        }
    }

    @Unique
    private FabricDragonPart saintsdragons$findHitPartEntity(class_3218 level) {
        class_243 eyePos = field_14140.method_33571();
        class_243 lookVec = field_14140.method_5720();
        // Ray end point is the eye plus the look vector scaled by 6, e.g. eye at (0, 64, 0)
        // looking along +x gives (6, 64, 0).
        class_243 reachPos = eyePos.method_1019(lookVec.method_1021(ATTACK_REACH));

        FabricDragonPart closestPart = null;
        double closestDistance = Double.MAX_VALUE;

        // Scans every entity in the level, not just nearby ones, so the cost grows with the entity
        // count.
        for (class_1297 entity : level.method_27909()) {
            if (entity instanceof IgnivorusPartProvider provider) {
                FabricDragonPart[] parts = provider.saintsdragons$getParts();

                for (FabricDragonPart part : parts) {
                    // Part arrays may hold null slots, and those are skipped.
                    if (part == null) continue;

                    class_238 box = part.method_5829();
                    // clip gives the entry point on the box along the eye-to-reach segment, or
                    // empty when the segment misses it.
                    Optional<class_243> clipResult = box.method_992(eyePos, reachPos);
                    if (clipResult.isPresent()) {
                        // Squared distance is enough for picking the closest hit
                        double distance = eyePos.method_1025(clipResult.get());
                        // Strict less-than keeps the first part found when two hits are equally
                        // close.
                        if (distance < closestDistance) {
                            closestDistance = distance;
                            closestPart = part;
                        }
                    }
                }
            }
        }
        return closestPart;
    }
}
