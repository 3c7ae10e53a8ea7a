package unnamed;

/** Stand-in for an ads SDK internal. */
public class VideoAdOwner {
    public static Coordinator getCoordinator(VideoAdOwner p0) { return null; }
    public static class Coordinator {
        public void dispatch(String p0) { }
    }
}
