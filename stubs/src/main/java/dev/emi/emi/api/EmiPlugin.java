package dev.emi.emi.api;

/** Stand-in for EMI's EmiPlugin. */
public interface EmiPlugin {
    void register(EmiRegistry registry);
}
