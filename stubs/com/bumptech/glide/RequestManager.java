package com.bumptech.glide;

/** Stand-in for Glide's RequestManager (not served here): starts image requests. */
public class RequestManager {
    /** Starts a request for model, an http(s) URL or a local file path. */
    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }
}
