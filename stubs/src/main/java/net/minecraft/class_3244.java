package net.minecraft;

/** Stand-in for Minecraft's ServerGamePacketListenerImpl (a host). */
public class class_3244 {
    public class_3222 field_14140;
}
