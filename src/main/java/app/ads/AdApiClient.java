package app.ads;

import com.google.gson.Gson;

import d9.e0_2;

public final class AdApiClient {

    /**
     * Created on first use and reused afterwards; not synchronized.
     */
    public static e0_2 client;
    /**
     * Never assigned by this class.
     */
    public static e0_2 backupClient;

    public static e0_2 getClient() {
        if (client == null) {
            e0_2.a_2 builder = new e0_2.a_2();
            // Base URL the endpoints are resolved against.
            builder.a("https://config.example/api/");
            Gson gson = new Gson();
            e9.a_2 converterFactory = new e9.a_2(gson);
            // Adds the Gson converter so bodies can be parsed through Gson.
            builder.c.add(converterFactory);
            client = builder.b();
        }
        return client;
    }
}
