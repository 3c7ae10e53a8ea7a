package unnamed;

/** Ghost: each frame laid half over what was shown before, so moving things leave a trail. */
public final class GhostEffect extends FrameEffect {
    private int[] last;

    @Override
    protected void apply(int[] src, int[] out, int w, int h, int position) {
        for (int i = 0; i < src.length; i++) {
            out[i] = last != null && last.length == src.length ? mix(src[i], last[i]) : src[i];
        }
        last = out.clone();
    }

    @Override
    public void stop() {
        last = null;
    }
}
