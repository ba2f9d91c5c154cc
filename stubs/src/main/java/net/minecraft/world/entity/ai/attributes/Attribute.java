package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attribute. */
public record Attribute(double defaultValue) { }
