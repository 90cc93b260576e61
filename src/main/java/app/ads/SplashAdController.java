/*
 * Handles the interstitial load result for the splash screen, in the same way as MainAdController.
 * On success, it stores the ad in the caller's one-element array, attaches a SplashNativeLoadAd
 * callback and shows it. On failure, it clears the slot and passes the fallback to
 * InterstitialHelper.showCloseAdThen. Both paths close the progress dialog through
 * dismissProgress.
 */
package app.ads;

import android.app.Activity;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the interstitial load result for the splash screen.
 */
public final class SplashAdController extends InterstitialAdLoadCallback {
    
    /**
     * Index 0 holds the loaded ad until it is shown; SplashNativeLoadAd then sets it back to null.
     */
    public final InterstitialAd[] adSlots;
    public final InterstitialHelper.AdClosedListener fallback;
    public final AdRequest adRequest;
    public final Activity activity;

    public SplashAdController(InterstitialAd[] adSlots, InterstitialHelper.AdClosedListener fallback, AdRequest adRequest, NUKP_WALL_SplashActivity activity) {
        this.adSlots = adSlots;
        this.fallback = fallback;
        this.adRequest = adRequest;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The slot is cleared so no earlier ad stays behind after a failed load.
        adSlots[0] = null;
        NetworkDialogs.dismissProgress();

        // The anonymous listener forwards to this controller's fallback, which is read when it
        // fires.
        InterstitialHelper.showCloseAdThen(activity, new InterstitialHelper.AdClosedListener() {
            public void onAdClosed() {
                SplashAdController.this.fallback.onAdClosed();
            }
        });
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adSlots[0] = ad;
        // The callback must be set before show() shows the ad, or its dismissal goes unseen.
        ad.setFullScreenContentCallback(new SplashNativeLoadAd(this));
        // The ad is read back from the slot, and the fallback runs only when the slot is empty.
        InterstitialAd loadedAd = adSlots[0];
        if (loadedAd != null) {
            loadedAd.show(activity);
        } else {
            fallback.onAdClosed();
        }

        // The static counter goes up on every successful load, shared with the save-screen
        // controller.
        InterstitialHelper.counter++;
        NetworkDialogs.dismissProgress();
    }
}
