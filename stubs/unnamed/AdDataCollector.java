package unnamed;

import android.content.Context;

/** Stand-in for an ads SDK internal. */
public class AdDataCollector {
    public AdDataCollector(Context p0, AdData p1, AdRegistry p2, TokenSource p3) {}
}
