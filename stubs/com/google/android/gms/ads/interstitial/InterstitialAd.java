package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for AdMob's InterstitialAd (not served here): a load with an ad unit id delivers a new
 * ad on the main looper, an empty id fails; showing tells the content callback it was shown, then
 * dismissed.
 */
public class InterstitialAd {
    private FullScreenContentCallback contentCallback;

    /** Loads an interstitial ad for adUnitId. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, new InterstitialAd());
    }

    /** Posts to the main looper either the failure (empty id) or the delivery of ad. */
    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, AdT ad) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No ad config.")));
        } else {
            main.post(() -> callback.onAdLoaded(ad));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    /** Shows the ad: shown at once, dismissed on the next turn of the main looper. */
    public void show(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
