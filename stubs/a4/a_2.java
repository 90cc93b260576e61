package a4;

import android.content.Context;

/** Stand-in for AdMob's AppOpenAd (not served here): loads and shows like the interstitial stand-in. */
public class a_2 extends j4.a_2 {
    /** Loads an app-open ad for adUnitId. */
    public static void b(Context context, String adUnitId, y3.e_2 request, j4.b_2 callback) {
        load(adUnitId, callback, new a_2());
    }
}
