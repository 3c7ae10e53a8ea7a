package unnamed;

/** Stand-in for an ads SDK internal. */
public class MediaContentImpl {
    public MediaContentImpl(TokenSource p0) {}
    public static android.graphics.drawable.Drawable unwrap(MediaContent p0) { return null; }
}
