package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stand-in for AdMob's AppOpenAd (not served here): loads and shows like the interstitial stand-in. */
public class AppOpenAd extends InterstitialAd {
    /** Loads an app-open ad for adUnitId. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(adUnitId, callback, new AppOpenAd());
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
