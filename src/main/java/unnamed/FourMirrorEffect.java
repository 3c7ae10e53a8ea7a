package unnamed;

/** Four mirror: the top left quarter of the frame, mirrored into the other three. */
public final class FourMirrorEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int y = 0; y < h; y++) {
            int sy = y < h / 2 ? y : h - 1 - y;
            for (int x = 0; x < w; x++) {
                out[y * w + x] = src[sy * w + (x < w / 2 ? x : w - 1 - x)];
            }
        }
    }
}
