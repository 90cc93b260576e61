package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;

/**
 * Full-screen content callback for SplashAdController; notifies the fallback
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class SplashNativeLoadAd extends androidx.fragment.app.s_2 {
    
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
    public void e() {
        InterstitialHelper.AdClosedListener fallback = owner.fallback;
        if (fallback != null) {
            fallback.onAdClosed();
        }

        j4.a_2.b(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adRequest, InterstitialHelper.adListener);
    }

    @Override
    public void g() {
        // Clears slot zero so the ad cannot be shown again.
        owner.adSlots[0] = null;
    }

    @Override
    public final void f() {
    }
}
