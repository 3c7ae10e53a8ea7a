package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzawv;

/** Stand-in for an ads SDK internal. */
public class CacheFactory {
    public CacheFactory(Context p0, zzawv p1, NetworkResponse p2, NetworkClient p3) {}
}
