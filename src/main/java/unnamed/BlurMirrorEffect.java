/*
 * Each photo is loaded through Glide from its path with no disk caching and handed to a
 * BlurBitmapCallback built from this effect, the view and the requested size. scaleBitmap is the
 * halving helper; it returns null rather than throwing when memory runs out.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;

/** Blur mirror: the frame and its mirror image side by side over a blurred copy (BlurBitmapCallback). */
public final class BlurMirrorEffect extends FrameEffect {
  public BlurMirrorEffect(ArrayList<Photo> bitmaps) {
    this.bitmaps = bitmaps;
  }

  @Override
  public void loadImage(ImageView imageView, Photo bitmapObject, int reqSize) {
    String str = bitmapObject.path;
    {
      BlurBitmapCallback bitmapCallback = new BlurBitmapCallback(this, imageView, reqSize);
      RequestBuilder builder = GlideHelper.load(str, GlideHelper.with(SlideShowApplication.getContext()));
      // submit() has no view target, so the image reaches the view only through ImageLoadListener,
      // which holds the callback.
      GlideHelper.applyOptions(new RequestOptions(), DiskCacheStrategy.NONE, true, builder)
              .addListener(new ImageLoadListener(bitmapCallback))
              .submit();
    }
  }

  /**
   * Both sides are halved and truncated: 1081 x 721 becomes 540 x 360. Filtering is off, so pixels
   * are sampled without smoothing. A null input, or an out-of-memory error, which is logged and
   * not rethrown, yields null.
   */
  public final Bitmap scaleBitmap(Bitmap bitmap) {
    if (bitmap != null) {
      int width = (int) (bitmap.getWidth() * 0.5f);
      int height = (int) (bitmap.getHeight() * 0.5f);
      try {
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
      } catch (OutOfMemoryError oom) {
        String format = String.format("resizeBitmap OutOfMemoryError occur with width=%s, height=%s",
                Arrays.copyOf(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, 2));
        Logger.INSTANCE.log("resizeBitmap OOM -> " + format);
      }
    }
    return null;
  }

  /**
   * The list passed to the constructor is kept as is, not copied.
   */
  public final ArrayList<Photo> bitmaps;
}
