package adapter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;

import items.WallpaperItem;

/**
 * The grid of the "wallpaper" type: its wallpapers open in the viewer, without the ad slots.
 */
public class WallpaperAdapter extends CatAdapter {
    public WallpaperAdapter(Activity activity, ArrayList<WallpaperItem> items) {
        super(activity, false, items, new ArrayList<>(items), "wallpaper");
        rawItems.removeAll(Collections.singleton(null));
    }
}
