package listeners;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;

/**
 * Takes the opened item's fresh like state and count, as a like's reply is taken.
 */
public final class SingleImageListener extends LikeListener {
    public SingleImageListener(NUKP_WALL_SaveActivity activity, int index) {
        super(activity, index);
    }
}
