/*
 * Full-screen callback used by InterstitialHelper's show path. After the ad is dismissed, it runs
 * the static close listener if one is set and reloads an interstitial, using the owner's adSlot as
 * the request. When the ad appears, it clears the helper's static interstitialAd.
 */
package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Full-screen content callback for InterstitialHelper; notifies the close
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class InterstitialShowAd extends FullScreenContentCallback {
    
    public final InterstitialHelper.ShowCallback owner;

    public InterstitialShowAd(InterstitialHelper.ShowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The close listener is static and may be null, so the call is guarded.
        InterstitialHelper.AdClosedListener listener = InterstitialHelper.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The reload reports its result to InterstitialHelper.adListener.
        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adSlot, InterstitialHelper.adListener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is dropped on show, so the helper never holds an ad that has already been
        // displayed.
        InterstitialHelper.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }
}
