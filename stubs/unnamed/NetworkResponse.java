package unnamed;

import com.google.android.gms.internal.ads.zzarn;
import org.json.JSONTokener;

/** Stand-in for an ads SDK internal. */
public class NetworkResponse {
    public Object body;
    public zzarn info;
    public JSONTokener json;
    public AdRequestBundle.Params request;
    public Object serverData;
    public int type;
}
