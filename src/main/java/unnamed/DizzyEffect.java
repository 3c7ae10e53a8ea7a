package unnamed;

/** Dizzy: the red and blue channels pulled apart sideways, further on every frame. */
public final class DizzyEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        int d = Math.max(1, w / 60) * (1 + position % 4);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int red = src[y * w + Math.max(0, x - d)];
                int blue = src[y * w + Math.min(w - 1, x + d)];
                int c = src[y * w + x];
                out[y * w + x] = (c & 0xff00ff00) | (red & 0x00ff0000) | (blue & 0x000000ff);
            }
        }
    }
}
