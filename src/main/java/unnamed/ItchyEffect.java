package unnamed;

/** Itchy: the frame jerked left and right on alternate frames. */
public final class ItchyEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        int d = Math.max(1, w / 40) * (position % 2 == 0 ? 1 : -1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = src[y * w + Math.min(w - 1, Math.max(0, x - d))];
            }
        }
    }
}
