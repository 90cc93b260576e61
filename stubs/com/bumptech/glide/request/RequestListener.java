package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

/** Stand-in for Glide's RequestListener (not served here): told when an image load succeeds or fails. */
public interface RequestListener<R> {
    /** The image loaded; resource is the drawable set on the view. */
    void onResourceReady(R resource);

    /** The image failed to load. */
    void onLoadFailed(GlideException error);
}
