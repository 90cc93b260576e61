/*
 * Handles the interstitial load result for the save screen. On success, it stores the ad in a
 * one-element array shared with the caller, attaches a NativeLoadAd callback and shows the ad
 * right away. On failure, it clears that slot and hands over to
 * InterstitialHelper.showCloseAdThen. In both cases, the shared progress dialog is closed.
 */
package app.ads;

import android.app.Activity;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the interstitial load result for the save screen.
 */
public final class MainAdController extends InterstitialAdLoadCallback {
    
    /**
     * A single-element holder: index 0 holds the loaded ad until it is shown and is null
     * otherwise.
     */
    public final InterstitialAd[] adSlots;
    /**
     * Runs when no ad is shown or after the ad closes, so the screen can go on.
     */
    public final InterstitialHelper.AdClosedListener fallback;
    public final AdRequest adRequest;
    public final Activity activity;

    public MainAdController(InterstitialAd[] adSlots, InterstitialHelper.AdClosedListener fallback, AdRequest adRequest, NUKP_WALL_SaveActivity activity) {
        this.adSlots = adSlots;
        this.fallback = fallback;
        this.adRequest = adRequest;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The slot is cleared first, so no stale ad from an earlier load stays in it.
        adSlots[0] = null;
        if (NetworkDialogs.progressDialog != null) {
            if (NetworkDialogs.progressDialog.isShowing()) {
                NetworkDialogs.progressDialog.dismiss();
            }
        }

        // The wrapper reads fallback from this controller when it fires, then passes control to
        // it.
        InterstitialHelper.showCloseAdThen(activity, new InterstitialHelper.AdClosedListener() {
            public void onAdClosed() {
                MainAdController.this.fallback.onAdClosed();
            }
        });
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adSlots[0] = ad;
        // The callback is attached before show, so dismissal and show events reach NativeLoadAd.
        ad.setFullScreenContentCallback(new NativeLoadAd(this));
        InterstitialAd loadedAd = adSlots[0];
        // If the slot is empty, the fallback runs instead, so the caller still moves on.
        if (loadedAd != null) {
            loadedAd.show(activity);
        } else {
            fallback.onAdClosed();
        }

        // The shared counter goes up once for each successful load, whether or not the ad was
        // shown.
        InterstitialHelper.counter++;
        // The progress dialog is closed after show is called, and only if it exists and is
        // showing.
        if (NetworkDialogs.progressDialog != null) {
            if (NetworkDialogs.progressDialog.isShowing()) {
                NetworkDialogs.progressDialog.dismiss();
            }
        }

    }
}
