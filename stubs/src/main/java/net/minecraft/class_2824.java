package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's ServerboundInteractPacket. */
public class class_2824 {
    protected final int entityId;
    private final Consumer<class_5908> action;

    /**
     * Public here and without Minecraft's secondary-action flag.
     */
    public class_2824(int entityId, Consumer<class_5908> action) { this.entityId = entityId; this.action = action; }

    public void method_34209(class_5908 handler) { action.accept(handler); }

    public interface class_5908 {
        void method_34219(class_1268 hand);

        void method_34220(class_1268 hand, class_243 pos);

        void method_34218();
    }
}
