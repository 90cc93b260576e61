/*
 * Handles the reply to the custom-ad list request. Gson parses the JSON body's "CustomAds" array
 * into ItemModel objects, which replace NetworkDialogs.items, and then the splash's native ad is
 * loaded. The progress dialog is dismissed whether the reply parses, fails to parse or the call
 * fails.
 */
package splash;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Arrays;

import app.ads.InterstitialHelper;
import app.ads.ItemModel;
import app.ads.NetworkDialogs;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills NetworkDialogs.items from the server's "CustomAds" list, then the splash's native slot;
 * the progress goes either way.
 */
public final class CustomAdListCallback implements Callback<ResponseBody> {
    public final NUKP_WALL_SplashActivity activity;

    public CustomAdListCallback(NUKP_WALL_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A missing body, a reply that is not JSON or a missing "CustomAds" key throws here.
            // That skips the rest of the try block and leaves the old list untouched.
            String ads = new JSONObject(response.body().string()).getJSONArray("CustomAds").toString();
            // The list is cleared before the array is converted, so a Gson failure on the next
            // line leaves it empty.
            NetworkDialogs.items.clear();
            NetworkDialogs.items.addAll(Arrays.asList(new Gson().fromJson(ads, ItemModel[].class)));
            InterstitialHelper.loadNativeAd(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkDialogs.dismissProgress();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        NetworkDialogs.dismissProgress();
    }
}
