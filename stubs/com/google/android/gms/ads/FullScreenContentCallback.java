package com.google.android.gms.ads;

/** Stand-in for AdMob's FullScreenContentCallback (not served here): told when a full-screen ad is shown, makes an impression and is dismissed. */
public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad made an impression. */
    public void onAdImpression() {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
