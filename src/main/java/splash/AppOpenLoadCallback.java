/*
 * Receives the app-open ad loaded for the splash screen and shows it straight away over that
 * activity, raising and lowering a static flag around its full-screen display.
 */
package splash;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The splash's app-open ad: kept in appOpenAd and shown, unless the loader was tapped meanwhile.
 * adShowing is set while it is on screen.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final NUKP_WALL_SplashActivity activity;

    public AppOpenLoadCallback(NUKP_WALL_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Once the splash was tapped through, the loaded ad is discarded: it is neither stored on
        // the activity nor shown.
        if (NUKP_WALL_AppOpenController.splashClicked) {
            return;
        }
        activity.appOpenAd = ad;
        // The content callback is attached before show is called, so neither the showed event nor
        // the dismissed event can be missed.
        activity.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // adShowing is a static field, so this flag is shared by every splash instance
                // rather than held per activity.
                NUKP_WALL_SplashActivity.adShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                NUKP_WALL_SplashActivity.adShowing = false;
            }
        });
        activity.appOpenAd.show(activity);
    }
}
