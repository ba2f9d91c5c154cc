package net.minecraft;

/** Stand-in for Minecraft's ServerGamePacketListenerImpl. */
public class class_3244 { }
