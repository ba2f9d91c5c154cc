package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's Ingredient. */
public class class_1856 {
    private final class_1935[] items;

    private class_1856(class_1935[] items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) { return new class_1856(items); }
    /**
     * Fresh stacks each call; Minecraft caches.
     */
    public class_1799[] getItems() { return Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new); }
}
