/*
 * Frame effect that loads a photo's image from its path through Glide and makes translucent copies
 * of bitmaps. A load hands its result to an ImageLoadTarget, wrapped in a listener, which receives
 * this effect, the image view and the cursor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The effect that shows the frame, loaded through Glide, at alpha 150 (ImageLoadTarget); limit is
 * fixed at 15 and scaleFactor starts at 1.
 */
public final class TranslucentEffect extends FrameEffect {
    public final ArrayList<Photo> bitmaps;
    public final int limit;
    public int offset;
    public int scaleFactor;
    public int cursor;

    public TranslucentEffect(ArrayList<Photo> arrayList) {
        super();
        // A null list throws at once, so the list field is never null after construction.
        if (arrayList == null) {
            Intrinsics.throwParameterIsNullException("bitmaps");
            throw null;
        }
        this.bitmaps = arrayList;
        this.limit = 15;
        this.scaleFactor = 1;
    }

    @Override
    public void loadImage(ImageView imageView, Photo photo, int cursor) {
        if (imageView == null) {
            Intrinsics.throwParameterIsNullException("imageView");
            throw null;
        }
        if (photo == null) {
            Intrinsics.throwParameterIsNullException("bitmapObject");
            throw null;
        }
        String url = photo.path;
        ImageLoadTarget mySimpleTarget = new ImageLoadTarget(this, imageView, cursor);

        RequestBuilder builder = GlideHelper.load(url, GlideHelper.with(SlideShowApplication.getContext()));
        RequestOptions options = new RequestOptions();
        // DiskCacheStrategy.NONE skips Glide's disk cache, so each load reads from the source
        // path. submit starts the load without binding it to a view.
        GlideHelper.applyOptions(options, DiskCacheStrategy.NONE, true, builder).addListener(new ImageLoadListener(mySimpleTarget)).submit();
    }

    public final void setScaleFactor(int i) {
        this.scaleFactor = i;
    }

    /**
     * Static accessor for the list field.
     */
    public static final ArrayList getBitmaps(TranslucentEffect effect) {
        return effect.bitmaps;
    }

    public final Bitmap withTransparency(Bitmap bitmap) {
        if (bitmap != null) {
            // The source is drawn into a new ARGB_8888 bitmap of the same size, so the source
            // bitmap itself is not changed.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Clears the new canvas to fully transparent before drawing.
            canvas.drawARGB(0, 0, 0, 0);
            Paint paint = new Paint();
            // Alpha 150 out of 255 draws the source at roughly 59% opacity.
            paint.setAlpha(150);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            return createBitmap;
        } else {
            // A null input yields null.
            return null;
        }
    }
}
