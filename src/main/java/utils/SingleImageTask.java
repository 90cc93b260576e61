package utils;

import api.ImageLoadTask;
import listeners.SingleImageListener;
import okhttp3.RequestBody;

/**
 * Fetches one item afresh and answers the listener.
 */
public final class SingleImageTask extends ImageLoadTask {
    public SingleImageTask(SingleImageListener listener, RequestBody requestBody) {
        super(listener, requestBody);
    }
}
