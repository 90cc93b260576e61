/*
 * Full-screen callback used by InterstitialHelper's load path. On dismissal, it calls the static
 * close listener if one is set and then loads the next interstitial with the owner's adSlot as the
 * request. On show, it clears the helper's static interstitialAd.
 */
package app.ads;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Full-screen content callback for InterstitialHelper; notifies the close
 * listener and loads the next interstitial when the ad is dismissed.
 */
public final class InterstitialLoadAd extends FullScreenContentCallback {
    
    public final InterstitialHelper.LoadCallback owner;

    public InterstitialLoadAd(InterstitialHelper.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The close listener is a static field and may be null, so it is null-checked before the
        // call.
        InterstitialHelper.AdClosedListener listener = InterstitialHelper.closeListener;
        if (listener != null) {
            listener.onAdClosed();
        }

        // The new load reports to the shared InterstitialHelper.adListener.
        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), owner.adSlot, InterstitialHelper.adListener);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the static reference is cleared once it
        // appears.
        InterstitialHelper.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }
}
