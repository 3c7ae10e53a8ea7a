package unnamed;

/** Stand-in for an ads SDK internal. */
public class MediaContentImpl<T> extends MediaContent {
    public MediaContentImpl(T p0) {}
    public static android.graphics.drawable.Drawable unwrap(MediaContent p0) { return null; }
}
