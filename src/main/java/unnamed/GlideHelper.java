/*
 * Small wrappers that build a Glide bitmap request step by step: with() starts it, load() sets the
 * path, and applyOptions() adds a disk and memory cache policy. concat appends an int and a suffix
 * to a StringBuilder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide requests for bitmaps. */
public final class GlideHelper {
    public static RequestBuilder<Bitmap> with(Context context) {
        return Glide.with(context).asBitmap();
    }

    public static RequestBuilder<Bitmap> load(String path, RequestBuilder<Bitmap> builder) {
        return builder.load(path);
    }

    public static RequestBuilder<Bitmap> applyOptions(RequestOptions options, DiskCacheStrategy strategy, boolean skipMemoryCache, RequestBuilder<Bitmap> builder) {
        return builder.apply(options.diskCacheStrategy(strategy).skipMemoryCache(skipMemoryCache));
    }

    public static String concat(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        // Returns the builder's whole text, not just the part appended here: a builder holding
        // "w", given 480 and "px", gives "w480px".
        return sb.toString();
    }
}
