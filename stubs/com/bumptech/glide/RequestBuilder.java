/*
 * Each into call starts its own thread, with no cache and no resizing. Nothing cancels an earlier
 * load into the same view, so the load that finishes last wins, whereas Glide clears the view's
 * previous request.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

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
    private RequestListener<Drawable> listener;

    RequestBuilder(String model) {
        this.model = model;
    }

    /** Sets the listener told of the load result. */
    public RequestBuilder listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /** Loads the image into view. */
    public void into(ImageView view) {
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
                        listener.onResourceReady(drawable);
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onLoadFailed(new GlideException(e.getMessage()));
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
