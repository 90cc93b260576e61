package com.bumptech.glide;

import android.app.Activity;

/** Stand-in for Glide's Glide entry point (not served here): hands out request managers. */
public class Glide {
    /** Returns a request manager for activity. */
    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}
