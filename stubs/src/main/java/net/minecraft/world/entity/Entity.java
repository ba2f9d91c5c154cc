package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1297;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's Entity. */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = new RandomSource();
    protected final List<Entity> passengers = new ArrayList<>();
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected float width;
    protected float height;
    private double x, y, z;
    private float yRot;
    public float f_19859_;
    private class_1297.class_5529 removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.width = type.getWidth();
        this.height = type.getHeight();
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource m_217043_() { return random; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20205_() { return width; }
    public float m_20206_() { return height; }
    public float getYRot() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public boolean m_5833_() { return false; }
    public boolean m_6084_() { return removalReason == null; }
    public void setRemoved(class_1297.class_5529 reason) { this.removalReason = reason; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    /**
     * Only adds this entity to the vehicle's list. Minecraft's startRiding returns whether riding
     * began, checks the pair first and records the vehicle on the rider.
     */
    public void startRiding(Entity vehicle) { vehicle.passengers.add(this); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    /**
     * Minecraft's Entity.tick runs the full base update, but here the only work is copying the yaw
     * into f_19859_.
     */
    public void tick() {
        this.f_19859_ = yRot;
    }
}
