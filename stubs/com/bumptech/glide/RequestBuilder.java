package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Glide's RequestBuilder (not served here): loads an http(s) URL or a local file off
 * the main thread, decodes it and sets it on an ImageView on the main looper.
 */
public class RequestBuilder {
    private final String model;
    private r3.g_2<?> listener;

    RequestBuilder(String model) {
        this.model = model;
    }

    /** Sets the listener told of the load result. */
    public RequestBuilder listener(r3.g_2<?> listener) {
        this.listener = listener;
        return this;
    }

    /** Loads the image into view. */
    public void C(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Bitmap bitmap = decode();
                if (bitmap == null) {
                    throw new IOException("Cannot decode image: " + model);
                }
                main.post(() -> {
                    BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
                    view.setImageDrawable(drawable);
                    if (listener != null) {
                        listener.a(drawable);
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.b(new c3.s_2(e.getMessage()));
                    }
                });
            }
        }).start();
    }

    private Bitmap decode() throws IOException {
        if (model == null) {
            throw new IOException("No image model");
        }
        if (model.startsWith("http://") || model.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(model).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        }
        try (InputStream in = new FileInputStream(model)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
