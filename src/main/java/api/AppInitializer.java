/*
 * Builds the device id that API requests carry and stores it in DeviceIdentity.instance, so this
 * must run before any request reads it. The UUID's high 64 bits are a hash of a twelve-digit
 * string made from the lengths of Build fields. Its low 64 bits are the hash of the Android ID.
 */
package api;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Sets up the device id that the API requests carry, built from this device as the like request
 * builds it.
 */
public final class AppInitializer {
    public AppInitializer(Activity activity) {
        // Each field adds one digit, its length mod 10; for example, a BOARD of 13 characters adds
        // "3". The int from hashCode is widened to long, so a negative hash fills the upper 32
        // bits with ones.
        long buildHash = new StringBuilder("").append(Build.BOARD.length() % 10)
                .append(Build.BRAND.length() % 10).append(Build.DEVICE.length() % 10)
                .append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10)
                .append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10)
                .append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10)
                .append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10)
                .append(Build.USER.length() % 10).toString().hashCode();
        String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
        // A null Android ID hashes as the empty string, which gives 0 for the low bits.
        long androidIdHash = (androidId != null ? androidId : "").hashCode();
        DeviceIdentity.instance = new DeviceIdentity(new UUID(buildHash, androidIdHash).toString());
    }
}
