package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's AABB under its intermediary name. */
public abstract class class_238 {
    public abstract Optional<class_243> method_992(class_243 from, class_243 to);
}
