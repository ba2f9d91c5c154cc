package com.leon.saintsdragons.server.entity.ability;

/**
 * An ability lasts duration ticks and strikes the dragon's target once, for damage, when the
 * target is within reach of the dragon's edge.
 */
public record DragonAbilityType(String name, int duration, float damage, float reach) {
}
