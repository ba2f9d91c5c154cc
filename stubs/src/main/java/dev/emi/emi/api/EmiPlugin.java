package dev.emi.emi.api;

/** Stand-in for EMI's EmiPlugin (a host). */
public interface EmiPlugin {
    void register(EmiRegistry registry);
}
