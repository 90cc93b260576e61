/*
 * Runs an API call on the AsyncTask lifecycle. onStart is called before the work begins. The
 * background step posts requestBody to ApiClient.apiUrl with OkHttp and returns the reply body or
 * null. Back on the main thread, the "items" array is parsed into WallpaperItem objects with Gson
 * and sent to the callback with status "1". Any failure reports status "0" with empty strings and
 * an empty list. The strings passed to execute are not read.
 */
package api;

import android.os.AsyncTask;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import callback.ImageLoadCallback;
import items.WallpaperItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import utils.ApiClient;

/**
 * Posts a request body to the API and hands the reply's items to the callback.
 */
public class ImageLoadTask extends AsyncTask<String, Void, String> {
    public final ImageLoadCallback callback;
    public final RequestBody requestBody;

    public ImageLoadTask(ImageLoadCallback callback, RequestBody requestBody) {
        this.callback = callback;
        this.requestBody = requestBody;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(String... strings) {
        Request request = new Request.Builder().url(ApiClient.apiUrl).post(requestBody).build();
        // Try-with-resources closes the response, and with it the body, whichever path returns.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // A reply outside the 2xx range yields null, just like a network error, so both reach
            // onPostExecute as a failure.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String reply) {
        try {
            // A null reply, a body that is not JSON, or a missing "items" array all throw here and
            // end in the catch, with status "0".
            JSONObject json = new JSONObject(reply);
            WallpaperItem[] items = new Gson().fromJson(json.getJSONArray("items").toString(), WallpaperItem[].class);
            // optString gives "" when "code" or "message" is absent, so a reply with items still
            // reports status "1".
            callback.onResult("1", json.optString("code"), json.optString("message"), new ArrayList<>(Arrays.asList(items)));
        } catch (Exception e) {
            callback.onResult("0", "", "", new ArrayList<>());
        }
    }
}
