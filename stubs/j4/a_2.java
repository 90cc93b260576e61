package j4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.s_2;

/**
 * Stand-in for AdMob's InterstitialAd (not served here): a load with an ad unit id delivers a new
 * ad on the main looper, an empty id fails; showing tells the content callback it was shown, then
 * dismissed.
 */
public class a_2 {
    private s_2 contentCallback;

    /** Loads an interstitial ad for adUnitId. */
    public static void b(Context context, String adUnitId, y3.e_2 request, b_2 callback) {
        load(adUnitId, callback, new a_2());
    }

    /** Posts to the main looper either the failure (empty id) or the delivery of ad. */
    protected static void load(String adUnitId, b_2 callback, a_2 ad) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.isEmpty()) {
            main.post(() -> callback.c(new y3.j_2(3, "No ad config.")));
        } else {
            main.post(() -> callback.d(ad));
        }
    }

    /** Sets the full-screen content callback. */
    public void c(s_2 callback) {
        contentCallback = callback;
    }

    /** Shows the ad: shown at once, dismissed on the next turn of the main looper. */
    public void e(Activity activity) {
        s_2 callback = contentCallback;
        if (callback == null) {
            return;
        }
        callback.g();
        new Handler(Looper.getMainLooper()).post(callback::e);
    }
}
