package org.popcraft.chunky;

/** Stand-in for Chunky's ChunkyProvider. */
public final class ChunkyProvider {
    private static Object chunky;

    public static void register(Object chunky) { ChunkyProvider.chunky = chunky; }

    public static Object get() {
        if (chunky == null) throw new IllegalStateException("Chunky is not loaded");
        return chunky;
    }
}
