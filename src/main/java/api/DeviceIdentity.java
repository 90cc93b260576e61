package api;

/**
 * The identity the API requests carry: this device's id, set up by AppInitializer.
 */
public final class DeviceIdentity {
    public static DeviceIdentity instance;
    public final String deviceId;

    public DeviceIdentity(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
