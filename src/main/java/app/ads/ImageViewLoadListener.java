/*
 * Glide request listener that logs the load result at error level. On success, it also puts the
 * drawable on the ImageView it was built with.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Sets a loaded drawable on an ImageView and logs the load result.
 */
public final class ImageViewLoadListener implements RequestListener<Drawable> {
    
    public final ImageView imageView;

    public ImageViewLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Drawable drawable) {
        // The tag is the text plus the number appended as a string, for example "#cusre_redd" + 11
        // gives "#cusre_redd11". A null drawable is logged as "null".
        Log.e("#cusre_redd" + 11, "" + drawable);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(GlideException error) {
        // On failure, the ImageView is not changed.
        Log.e("#cusre_fail" + 11, "" + error);
    }
}
