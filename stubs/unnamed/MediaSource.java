package unnamed;

/** Stand-in for an ads SDK internal. */
public class MediaSource {
    public Object getData() { return null; }
}
