package unnamed;

/** Stand-in for an ads SDK internal. */
public class MediaContentStub {
    public MediaContent getMediaContent() { return null; }
}
