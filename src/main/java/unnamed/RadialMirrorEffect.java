package unnamed;

/** Radial mirror: the top half of the frame, turned about the centre into the bottom half. */
public final class RadialMirrorEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = y < h / 2 ? src[y * w + x] : src[(h - 1 - y) * w + (w - 1 - x)];
            }
        }
    }
}
