package unnamed;

/** Revert all: the negative of the frame (every colour channel inverted). */
public final class RevertAllEffect extends FrameEffect {
    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int i = 0; i < src.length; i++) {
            out[i] = (src[i] & 0xff000000) | (~src[i] & 0x00ffffff);
        }
    }
}
