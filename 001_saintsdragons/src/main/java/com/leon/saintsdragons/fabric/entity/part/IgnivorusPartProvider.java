package com.leon.saintsdragons.fabric.entity.part;

/**
 * A dragon whose body parts can be hit on their own.
 */
public interface IgnivorusPartProvider {
    FabricDragonPart[] saintsdragons$getParts();
}
