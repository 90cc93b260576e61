package com.google.gson.internal;

/**
 * The identity the API requests carry: this device's id, set up by AppInitializer.
 */
public final class d_2 {
    public static d_2 l;
    public final String deviceId;

    public d_2(String deviceId) {
        this.deviceId = deviceId;
    }

    public String a() {
        return deviceId;
    }
}
