package unnamed;

import org.json.JSONObject;

/** Stand-in for an ads SDK internal. */
public class AdapterLoader {
    public NetworkAdapter load(String p0, JSONObject p1) { return null; }
}
