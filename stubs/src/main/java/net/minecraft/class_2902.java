package net.minecraft;

/** Stand-in for Minecraft's Heightmap (a host); every type reads the top non-air block. */
public class class_2902 {
    public enum class_2903 { field_13202 }
}
