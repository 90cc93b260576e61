package utils;

import api.ImageLoadTask;
import listeners.LikeListener;
import okhttp3.RequestBody;

/**
 * Sends a like and answers the listener with the item as it now stands.
 */
public final class LikeTask extends ImageLoadTask {
    public LikeTask(LikeListener listener, RequestBody requestBody) {
        super(listener, requestBody);
    }
}
