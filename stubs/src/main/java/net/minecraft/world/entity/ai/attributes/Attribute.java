package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attribute (a host). */
public record Attribute(double defaultValue) { }
