package net.minecraft.world.level.pathfinder;

/** Stand-in for Minecraft's path Node. */
public record Node(int x, int y, int z) { }
