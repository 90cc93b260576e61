/*
 * Copies the like flag and like count of the first item in a successful reply onto the activity's
 * item at index. A status or code other than "1", or an empty item list, leaves everything
 * unchanged.
 */
package listeners;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;

import java.util.ArrayList;

import callback.ImageLoadCallback;
import items.WallpaperItem;

/**
 * Takes the item's like state and count from the reply, and shows them while it is the page on
 * screen.
 */
public class LikeListener implements ImageLoadCallback {
    public final NUKP_WALL_SaveActivity activity;
    public final int index;

    public LikeListener(NUKP_WALL_SaveActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String status, String code, String message, ArrayList items) {
        if (!status.equals("1") || !code.equals("1") || items.isEmpty()) {
            return;
        }
        WallpaperItem fresh = (WallpaperItem) items.get(0);
        WallpaperItem item = activity.images.get(index);
        item.isLiked = fresh.isLiked;
        item.totalLikes = fresh.totalLikes;
        // The stored item changes whichever page is shown, but only the page on screen has its
        // count label refreshed here.
        if (activity.position == index) {
            activity.updateLikeCount(item.totalLikes);
        }
    }
}
