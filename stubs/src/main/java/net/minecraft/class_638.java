package net.minecraft;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ClientLevel. */
public class class_638 extends Level {
    public class_638() { super(true); }

    protected void addEntity(int id, class_1297 entity) { entity.setId(id); entities.put(id, entity); }

    protected void removeEntity(int id, class_1297.class_5529 reason) {
        class_1297 entity = entities.remove(id);
        if (entity != null) entity.setRemoved(reason);
    }
}
