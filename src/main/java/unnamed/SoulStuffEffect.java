package unnamed;

/** Soul stuff: a copy of the frame, growing from frame to frame, laid half over it. */
public final class SoulStuffEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        float zoom = 1f + (position % 15) * 0.04f;
        for (int y = 0; y < h; y++) {
            int sy = (int) (h / 2 + (y - h / 2) / zoom);
            for (int x = 0; x < w; x++) {
                int sx = (int) (w / 2 + (x - w / 2) / zoom);
                out[y * w + x] = mix(src[y * w + x], src[sy * w + sx]);
            }
        }
    }
}
