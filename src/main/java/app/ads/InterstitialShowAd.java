package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;

/**
 * Full-screen content callback for InterstitialHelper; notifies the close
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class InterstitialShowAd extends androidx.fragment.app.s_2 {
    
    /**
     * Supplies the ad slot used for the reload.
     */
    public final InterstitialHelper.ShowCallback owner;

    public InterstitialShowAd(InterstitialHelper.ShowCallback owner) {
        this.owner = owner;
    }

    /**
     * Close listener first, then a fresh load under the first interstitial id.
     */
    @Override
    public void e() {
        InterstitialHelper.AdClosedListener listener = InterstitialHelper.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // Same reload path as the other InterstitialHelper callbacks, using adListener.
        j4.a_2.b(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adSlot, InterstitialHelper.adListener);
    }

    @Override
    public void g() {
        // Clears the shared ad so it is not shown again.
        InterstitialHelper.interstitialAd = null;
    }

    @Override
    public final void f() {
    }
}
