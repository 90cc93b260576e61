/*
 * Lazily builds one shared Retrofit instance that uses Gson conversion and runs its callbacks on
 * the main looper. The first call to getClient fixes the base URL and converter, and later calls
 * return the same instance. The backupClient field is never assigned here.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AdApiClient {

    public static Retrofit client;
    public static Retrofit backupClient;

    public static Retrofit getClient() {
        // The client is built only on the first call; after that, the cached client is returned as
        // is.
        if (client == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://config.example/api/");
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            // Answers on the main thread, as on a device.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            client = builder.build();
        }
        return client;
    }
}
