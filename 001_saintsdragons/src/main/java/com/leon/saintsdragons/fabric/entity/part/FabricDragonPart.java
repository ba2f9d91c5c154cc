package com.leon.saintsdragons.fabric.entity.part;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.world.damagesource.DamageSource;

/**
 * A piece of a dragon's body with a box of its own, kept at an offset along the dragon's facing.
 * Damage to the part goes to the dragon.
 */
public class FabricDragonPart extends class_1297 {
    private final class_1297 dragon;
    private final double forward;
    private final double up;

    public FabricDragonPart(class_1297 dragon, float width, float height, double forward, double up) {
        super(dragon.getType(), dragon.level());
        this.dragon = dragon;
        this.width = width;
        this.height = height;
        this.forward = forward;
        this.up = up;
    }

    public void followDragon() {
        class_243 facing = dragon.method_5720();
        setPos(dragon.m_20185_() + facing.field_1352 * forward, dragon.m_20186_() + up, dragon.m_20189_() + facing.field_1350 * forward);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        return dragon.hurt(source, amount);
    }
}
