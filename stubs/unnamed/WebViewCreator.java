package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzawv;

/** Stand-in for an ads SDK internal. */
public class WebViewCreator {
    public WebViewCreator(Context p0, SignalCollector p1, zzawv p2, SessionInfo p3, String p4) {}
}
