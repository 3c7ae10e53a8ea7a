package unnamed;

/** Nine mirror: the frame shrunk into a 3 x 3 grid, every other tile mirrored. */
public final class DoubleMirrorEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int y = 0; y < h; y++) {
            int ty = y * 3 / h;
            int sy = y * 3 - ty * h;
            if (ty == 1) sy = h - 1 - sy;
            for (int x = 0; x < w; x++) {
                int tx = x * 3 / w;
                int sx = x * 3 - tx * w;
                if (tx == 1) sx = w - 1 - sx;
                out[y * w + x] = src[sy * w + sx];
            }
        }
    }
}
