package unnamed;

/** X-ray: the frame in grey, light and dark swapped. */
public final class XRayEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int i = 0; i < src.length; i++) {
            int c = src[i];
            int grey = 255 - (((c >> 16) & 0xff) * 30 + ((c >> 8) & 0xff) * 59 + (c & 0xff) * 11) / 100;
            out[i] = (c & 0xff000000) | (grey << 16) | (grey << 8) | grey;
        }
    }
}
