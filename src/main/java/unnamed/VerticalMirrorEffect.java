package unnamed;

/** Two mirror: the left half of the frame, mirrored into the right half. */
public final class VerticalMirrorEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = src[y * w + (x < w / 2 ? x : w - 1 - x)];
            }
        }
    }
}
