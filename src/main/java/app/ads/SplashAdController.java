package app.ads;

import android.app.Activity;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;

/**
 * Handles the interstitial load result for the splash screen.
 */
public final class SplashAdController extends j4.b_2 {
    
    /**
     * One-element array; slot zero holds the current ad.
     */
    public final j4.a_2[] adSlots;
    public final InterstitialHelper.AdClosedListener fallback;
    public final y3.e_2 adRequest;
    public final Activity activity;

    public SplashAdController(j4.a_2[] adSlots, InterstitialHelper.AdClosedListener fallback, y3.e_2 adRequest, NUKP_WALL_SplashActivity activity) {
        this.adSlots = adSlots;
        this.fallback = fallback;
        this.adRequest = adRequest;
        this.activity = activity;
    }

    /**
     * Failure path: clears the slot, hides progress, then continues through the close-ad flow.
     */
    @Override
    public void c(y3.j_2 error) {
        adSlots[0] = null;
        NetworkDialogs.dismissProgress();

        InterstitialHelper.showCloseAdThen(activity, new InterstitialHelper.AdClosedListener() {
            public void onAdClosed() {
                // Fallback is called here without a null check.
                SplashAdController.this.fallback.onAdClosed();
            }
        });
    }

    @Override
    public void d(Object result) {
        j4.a_2 ad = (j4.a_2) result;
        adSlots[0] = ad;
        // The callback must be set before e() shows the ad, or its dismissal goes unseen.
        ad.c(new SplashNativeLoadAd(this));
        j4.a_2 loadedAd = adSlots[0];
        if (loadedAd != null) {
            loadedAd.e(activity);
        } else {
            fallback.onAdClosed();
        }

        // Shared counter, raised for every load that succeeds.
        InterstitialHelper.counter++;
        // Progress is hidden only after the ad has been shown.
        NetworkDialogs.dismissProgress();
    }
}
