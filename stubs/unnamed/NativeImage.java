package unnamed;

/** Stand-in for an ads SDK internal. */
public class NativeImage extends Image {
    public int getWidth() { return -1; }
    public int getHeight() { return -1; }
    public MediaContent getWrappedDrawable() { return null; }
}
