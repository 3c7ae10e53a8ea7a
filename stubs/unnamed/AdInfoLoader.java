package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.ads.zzawv;

/** Stand-in for an ads SDK internal. */
public class AdInfoLoader {
    public AdInfoLoader(Context p0, zzawv p1, zzarn p2, Object p3, RequestTracker p4) {}
}
