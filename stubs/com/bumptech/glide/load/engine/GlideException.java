package com.bumptech.glide.load.engine;

/** Stand-in for Glide's GlideException (not served here): why an image load failed. */
public class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }
}
