package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.ArrayList;

/** Blurs bitmaps off the main thread. */
public final class BlurHelper {
    /** Box-blurs the given bitmap with the given radius; the blurred copy is the task's result. */
    public static final class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
        public final int radius;
        public final ArrayList<Photo> bitmaps;

        public BlurTask(int radius, ArrayList<Photo> bitmaps) {
            this.radius = radius;
            this.bitmaps = bitmaps;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            return params.length == 0 || params[0] == null ? null : blur(params[0], radius);
        }
    }

    /** A copy of bitmap where each pixel is the mean of the (2r+1)x(2r+1) box around it, edges clamped. */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (radius > 0) {
            int[] tmp = new int[w * h];
            pass(px, tmp, w, h, radius, 1, w);
            pass(tmp, px, h, w, radius, w, 1);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    // One direction: n pixels per line, `lines` lines, `step` apart inside a line, `stride` between lines.
    private static void pass(int[] in, int[] out, int n, int lines, int r, int step, int stride) {
        int size = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * stride;
            long[] sum = new long[4];
            for (int i = -r; i <= r; i++) add(sum, in[base + Math.min(Math.max(i, 0), n - 1) * step], 1);
            for (int i = 0; i < n; i++) {
                out[base + i * step] = (int) (sum[0] / size) << 24 | (int) (sum[1] / size) << 16
                        | (int) (sum[2] / size) << 8 | (int) (sum[3] / size);
                add(sum, in[base + Math.min(i + r + 1, n - 1) * step], 1);
                add(sum, in[base + Math.max(i - r, 0) * step], -1);
            }
        }
    }

    private static void add(long[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * (c >> 16 & 0xff);
        sum[2] += sign * (c >> 8 & 0xff);
        sum[3] += sign * (c & 0xff);
    }
}
