package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 type, which the SDK 35 jar
 * lacks; without it WallpaperManager cannot load. An empty class lets the shadow load.
 */
public final class WallpaperDescription {
}
