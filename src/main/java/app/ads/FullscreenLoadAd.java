/*
 * Full-screen callback for an interstitial shown through InterstitialHelper. When the ad is
 * dismissed, it calls the shared static close listener and then loads a new interstitial, using
 * the owner's adSlot as the ad request. When the ad is shown, it clears the helper's static ad
 * reference.
 */
package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Full-screen content callback for InterstitialHelper; notifies the close
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class FullscreenLoadAd extends FullScreenContentCallback {
    
    public final InterstitialHelper.FullscreenCallback owner;

    public FullscreenLoadAd(InterstitialHelper.FullscreenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The listener is read from a static field, so it may be null when no screen has set it.
        InterstitialHelper.AdClosedListener listener = InterstitialHelper.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The reload result goes to the shared adListener, which is not this callback.
        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adSlot, InterstitialHelper.adListener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial can be shown only once, so the helper's reference is cleared as soon as
        // the ad is shown.
        InterstitialHelper.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }
}
