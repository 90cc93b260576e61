/*
 * Full-screen callback used by InterstitialHelper's preload path. When the ad is dismissed, it
 * notifies the static close listener if present and then starts loading a fresh interstitial,
 * passing the owner's adSlot as the request. Once the ad is on screen, it clears the helper's
 * static interstitialAd.
 */
package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Full-screen content callback for InterstitialHelper; notifies the close
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class InterstitialPreloadAd extends FullScreenContentCallback {
    
    public final InterstitialHelper.PreloadCallback owner;

    public InterstitialPreloadAd(InterstitialHelper.PreloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The static closeListener is copied to a local and null-checked, because no listener may
        // have been set.
        InterstitialHelper.AdClosedListener listener = InterstitialHelper.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The next interstitial is loaded with the shared adListener as its load callback.
        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adSlot, InterstitialHelper.adListener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is cleared on show, because each interstitial can be displayed only once.
        InterstitialHelper.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }
}
