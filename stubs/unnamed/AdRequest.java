package unnamed;

import com.google.android.gms.internal.ads.zzawv;
import org.json.JSONObject;

/** Stand-in for an ads SDK internal. */
public class AdRequest {
    public AdRequest(String p0, zzawv p1, String p2, JSONObject p3, boolean p4, boolean p5) {}
}
