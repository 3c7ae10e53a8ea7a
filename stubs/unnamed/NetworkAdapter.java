package unnamed;

import android.content.Context;

/** Stand-in for an ads SDK internal. */
public class NetworkAdapter {
    public void initialize(Context p0, Object p1, Object p2, AdapterEventListener p3, Object p4) { }
    public boolean isInitialized() { return false; }
    public void loadAd(Object p0, String p1) { }
}
