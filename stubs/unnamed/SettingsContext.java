package unnamed;

import android.content.Context;

/** Stand-in for an ads SDK internal. */
public class SettingsContext {
    public SettingsContext(Context p0, AdSettings p1, Object p2) {}
}
