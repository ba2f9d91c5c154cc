package net.minecraft.world.item.alchemy;

/** Stand-in for Minecraft's Potion (a host). */
public class Potion { }
