package app.ads;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

/**
 * Sets a loaded drawable on an ImageView and logs the load result.
 */
public final class ImageViewLoadListener implements r3.g_2<Drawable> {
    
    public final ImageView imageView;

    public ImageViewLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Logs, then sets the loaded drawable on the view.
     */
    @Override
    public void a(Object resource) {
        Drawable drawable = (Drawable) resource;
        // The tag is the literal string plus 11, joined as text.
        Log.e("#cusre_redd" + 11, "" + drawable);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void b(c3.s_2 error) {
        // A failure is only logged; the view keeps its current image.
        Log.e("#cusre_fail" + 11, "" + error);
    }
}
