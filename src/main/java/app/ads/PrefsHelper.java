/*
 * Reads and writes the ad settings through two static fields, prefs and editor. Both must be
 * assigned before any method here is called, because each method uses them directly. The getters
 * return fixed defaults when a key has never been saved.
 */
package app.ads;

import android.content.SharedPreferences;

/**
 * Stores and reads the ad settings in shared preferences.
 */
public final class PrefsHelper {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    /**
     * Argument order is value then key, the reverse of saveString.
     */
    public static void saveInt(int value, String key) {
        editor.putInt(key, value);
        // apply writes to disk in the background, but the new value is readable from prefs at
        // once.
        editor.apply();
    }

    public static void saveString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static int isAdShow() {
        // When nothing is stored, this returns 1.
        return prefs.getInt("IsAdShow", 1);
    }

    public static String getAdmobId() {
        // When nothing is stored, this returns the string "0".
        return prefs.getString("IsAdmobID", "0");
    }

    public static int isCustomAdShow() {
        return prefs.getInt("IsCustomAdShow", 1);
    }

    public static String getNativeButtonColor() {
        // When unset, this falls back to the color #0C65FF.
        return prefs.getString("NativeButtonColor", "#0C65FF");
    }

    public static String getAdmobAppOpenId() {
        return prefs.getString("AdmobAppOpen1", "");
    }

    public static String getAdmobInterstitial1Id() {
        return prefs.getString("AdmobInterstitial1", "");
    }

    public static String getAdmobInterstitial2Id() {
        return prefs.getString("AdmobInterstitial2", "");
    }

    public static String getAdmobInterstitial3Id() {
        return prefs.getString("AdmobInterstitial3", "");
    }

    public static String getAdmobNative1Id() {
        return prefs.getString("AdmobNative1", "");
    }

    public static String getAdmobNative2Id() {
        return prefs.getString("AdmobNative2", "");
    }

    public static String getAdmobNative3Id() {
        return prefs.getString("AdmobNative3", "");
    }
}
