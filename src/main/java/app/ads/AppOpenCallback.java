/*
 * Full-screen callback for the app-open controller that keeps the controller's static isShowingAd
 * flag in step with the ad on screen and starts a new fetch once the user dismisses the ad.
 */
package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Tracks when the app-open ad is shown and fetches a new one after it is dismissed.
 */
public final class AppOpenCallback extends FullScreenContentCallback {
    
    public final NUKP_WALL_AppOpenController owner;

    public AppOpenCallback(NUKP_WALL_AppOpenController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        NUKP_WALL_AppOpenController controller = owner;
        // The finished ad is dropped before fetchAd runs, so the controller holds no ad that has
        // already been shown.
        controller.appOpenAd = null;
        // The flag is static, so the showing state is shared across every controller instance.
        NUKP_WALL_AppOpenController.isShowingAd = false;
        controller.fetchAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        NUKP_WALL_AppOpenController.isShowingAd = true;
    }

    @Override
    public final void onAdImpression() {
    }
}
