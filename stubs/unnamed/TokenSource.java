package unnamed;

import android.os.Bundle;

/** Stand-in for an ads SDK internal. */
public class TokenSource {
    public VideoInfoSource videoInfoSource;

    public static class VideoInfoSource {
        public VideoInfo getVideoInfo() { return null; }
    }
    public void destroy() { }
    public boolean isVideoReady() { return false; }
    public void pause() { }
    public boolean recordImpression(Bundle p0) { return false; }
}
