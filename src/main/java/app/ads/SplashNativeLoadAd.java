package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Full-screen content callback for SplashAdController; notifies the fallback
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class SplashNativeLoadAd extends FullScreenContentCallback {
    
    /**
     * Provides the fallback listener, the request and the slots.
     */
    public final SplashAdController owner;

    public SplashNativeLoadAd(SplashAdController owner) {
        this.owner = owner;
    }

    /**
     * Fallback runs first, then a reload through the shared adListener.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialHelper.AdClosedListener fallback = owner.fallback;
        if (fallback != null) {
            fallback.onAdClosed();
        }

        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adRequest, InterstitialHelper.adListener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears slot zero so the ad cannot be shown again.
        owner.adSlots[0] = null;
    }

    @Override
    public final void onAdImpression() {
    }
}
