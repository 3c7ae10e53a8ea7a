package unnamed;

import org.json.JSONObject;

/** Stand-in for an ads SDK internal. */
public class EvaluateFunction {
    public EvaluateFunction(WebEngineController p0, String p1, JSONObject p2) {}
}
