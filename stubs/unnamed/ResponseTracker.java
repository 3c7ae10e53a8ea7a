package unnamed;

import android.content.Context;
import java.util.HashSet;

/** Stand-in for an ads SDK internal. */
public class ResponseTracker {
    public ResponseTracker(Context p0, HashSet<Object> p1, NetworkResponse p2) {}
}
