package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/** Stand-in for Glide's Glide entry point (not served here): hands out request managers. */
public class b_2 {
    /** Returns the loader for context. */
    public static b_2 c(Context context) {
        return new b_2();
    }

    /** Returns a request manager for activity. */
    public RequestManager d(Activity activity) {
        return new RequestManager();
    }
}
