package net.minecraft.world.level.pathfinder;

/** Stand-in for Minecraft's path Node (a host): a block position. */
public record Node(int x, int y, int z) { }
