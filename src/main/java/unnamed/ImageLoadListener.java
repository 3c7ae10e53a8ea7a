/*
 * Bridges a Glide bitmap request to a one-argument callback: success passes the bitmap and failure
 * passes null, so the callback must accept null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;

/** Hands the loaded bitmap, or null when loading failed, to callback. */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final Function1 callback;

    public ImageLoadListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        callback.invoke(null);
        // Returning false lets Glide carry on with its target as usual, so the target still gets
        // the failure or the loaded image.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        callback.invoke(resource);
        return false;
    }
}
