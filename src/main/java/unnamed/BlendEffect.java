package unnamed;

/** Blend: the frame and its mirror image, half and half. */
public final class BlendEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = mix(src[y * w + x], src[y * w + w - 1 - x]);
            }
        }
    }
}
