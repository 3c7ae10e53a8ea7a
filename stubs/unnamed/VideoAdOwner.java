package unnamed;

/** Stand-in for an ads SDK internal. */
public class VideoAdOwner {
    public static Object getCoordinator(VideoAdOwner p0) { return null; }
}
