// Stand-in for IronSource LevelPlay's mediation services.
package com.ironsource.mediationsdk.services;

public final class MediationServices {
    public final Object config;

    public MediationServices(Object config) {
        this.config = config;
    }
}
