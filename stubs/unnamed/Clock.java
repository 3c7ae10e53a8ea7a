package unnamed;

import android.content.Context;

/** Stand-in for an ads SDK internal. */
public class Clock {
    public Clock() {}
    public Clock(Context context) {}
}
