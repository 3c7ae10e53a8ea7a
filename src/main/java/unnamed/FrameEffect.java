package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An effect of the effects screen: shows a frame, changed by the effect, in the preview. By default
 * the frame's pixels go through apply(); stop() ends the effect's run.
 */
public abstract class FrameEffect {
    public void loadImage(ImageView imageView, Photo photo, int position) {
        Bitmap frame;
        try (InputStream in = new BufferedInputStream(new FileInputStream(photo.path))) {
            frame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        if (frame == null) return;
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] src = new int[w * h];
        frame.getPixels(src, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        apply(src, out, w, h, position);
        imageView.setImageBitmap(Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888));
    }

    protected void apply(int[] src, int[] out, int w, int h, int position) {
        System.arraycopy(src, 0, out, 0, src.length);
    }

    public void stop() {
    }

    /** Opaque, each colour channel the mean of a's and b's. */
    protected static int mix(int a, int b) {
        return (((a & 0xfefefe) + (b & 0xfefefe)) >>> 1) | 0xff000000;
    }
}
