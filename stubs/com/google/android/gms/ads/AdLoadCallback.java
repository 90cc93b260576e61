package com.google.android.gms.ads;

/** Stand-in for AdMob's AdLoadCallback (not served here): told when an ad load fails or delivers an ad. */
public abstract class AdLoadCallback<AdT> {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The load delivered an ad. */
    public void onAdLoaded(AdT ad) {
    }
}
