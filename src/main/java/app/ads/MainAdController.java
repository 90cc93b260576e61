package app.ads;

import android.app.Activity;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;

/**
 * Handles the interstitial load result for the save screen.
 */
public final class MainAdController extends j4.b_2 {
    
    /**
     * Holds one element; index zero is the current ad, or null.
     */
    public final j4.a_2[] adSlots;
    public final InterstitialHelper.AdClosedListener fallback;
    public final y3.e_2 adRequest;
    public final Activity activity;

    public MainAdController(j4.a_2[] adSlots, InterstitialHelper.AdClosedListener fallback, y3.e_2 adRequest, NUKP_WALL_SaveActivity activity) {
        this.adSlots = adSlots;
        this.fallback = fallback;
        this.adRequest = adRequest;
        this.activity = activity;
    }

    /**
     * On load failure, clears the slot, hides progress and continues through showCloseAdThen.
     */
    @Override
    public void c(y3.j_2 error) {
        adSlots[0] = null;
        if (NetworkDialogs.progressDialog != null) {
            if (NetworkDialogs.progressDialog.isShowing()) {
                NetworkDialogs.progressDialog.dismiss();
            }
        }

        InterstitialHelper.showCloseAdThen(activity, new InterstitialHelper.AdClosedListener() {
            public void onAdClosed() {
                // Calls fallback without a null check, unlike NativeLoadAd.
                MainAdController.this.fallback.onAdClosed();
            }
        });
    }

    @Override
    public void d(Object result) {
        j4.a_2 ad = (j4.a_2) result;
        adSlots[0] = ad;
        // Attaches the callback before showing so a dismissal reaches NativeLoadAd.
        ad.c(new NativeLoadAd(this));
        j4.a_2 loadedAd = adSlots[0];
        if (loadedAd != null) {
            loadedAd.e(activity);
        } else {
            fallback.onAdClosed();
        }

        // Shared count, raised once for every successful load.
        InterstitialHelper.counter++;
        if (NetworkDialogs.progressDialog != null) {
            if (NetworkDialogs.progressDialog.isShowing()) {
                NetworkDialogs.progressDialog.dismiss();
            }
        }

    }
}
