package com.leon.saintsdragons.server.entity.interfaces;

/**
 * A dragon that can take off, fly and land.
 */
public interface DragonFlightCapable {
    boolean isFlying();

    void setFlying(boolean flying);

    void setTakeoff(boolean takeoff);

    void setLanding(boolean landing);

    double getFlightSpeed();
}
