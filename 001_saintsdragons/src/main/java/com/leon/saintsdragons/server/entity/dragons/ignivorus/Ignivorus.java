package com.leon.saintsdragons.server.entity.dragons.ignivorus;

import com.leon.saintsdragons.fabric.entity.part.FabricDragonPart;
import com.leon.saintsdragons.fabric.entity.part.IgnivorusPartProvider;
import com.leon.saintsdragons.fabric.mixin.ClientLevelAccessor;
import com.leon.saintsdragons.server.entity.base.DragonEntity;

import net.minecraft.class_1297;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The Ignivorus, a dragon with a head and a tail that can be hit on their own.
 */
public class Ignivorus extends DragonEntity implements IgnivorusPartProvider {
    private final FabricDragonPart[] parts = {
            new FabricDragonPart(this, 1.2F, 1.2F, 2.5D, 1.2D),
            new FabricDragonPart(this, 1.0F, 1.0F, -3.0D, 0.5D)
    };
    private boolean partsAdded;

    public Ignivorus(EntityType<? extends Ignivorus> type, Level level) {
        super(type, level);
    }

    @Override
    public FabricDragonPart[] saintsdragons$getParts() {
        return parts;
    }

    @Override
    public void tick() {
        super.tick();
        for (FabricDragonPart part : parts) part.followDragon();
        // The client level holds the parts as entities of their own, so the crosshair can pick them.
        if (!partsAdded && level().isClientSide()) {
            for (FabricDragonPart part : parts) ((ClientLevelAccessor) level()).saintsdragons$addEntity(part.getId(), part);
            partsAdded = true;
        }
    }

    @Override
    public void setRemoved(class_1297.class_5529 reason) {
        super.setRemoved(reason);
        if (partsAdded) {
            for (FabricDragonPart part : parts) ((ClientLevelAccessor) level()).saintsdragons$removeEntity(part.getId(), reason);
        }
    }
}
