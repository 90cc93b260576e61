package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Full-screen content callback for MainAdController; notifies the fallback
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class NativeLoadAd extends FullScreenContentCallback {
    
    /**
     * Provides the fallback listener, the request and the slot array.
     */
    public final MainAdController owner;

    public NativeLoadAd(MainAdController owner) {
        this.owner = owner;
    }

    /**
     * Runs the fallback first, then loads the next interstitial through the shared adListener.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialHelper.AdClosedListener fallback = owner.fallback;
        if (fallback != null) {
            fallback.onAdClosed();
        }

        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adRequest, InterstitialHelper.adListener);
    }

    /**
     * Clears slot zero so the shown ad is not reused.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        owner.adSlots[0] = null;
    }

    @Override
    public final void onAdImpression() {
    }
}
