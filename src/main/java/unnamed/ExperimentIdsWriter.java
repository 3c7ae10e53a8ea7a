/*
 * Signal that writes the experiment id list into a JSON object under "eid" as one comma-separated
 * string, so ["a","b"] becomes "a,b".
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsWriter implements Signal {

    public List<String> experimentIds;

    public ExperimentIdsWriter(List<String> list) {
        this.experimentIds = list;
    }

    @Override
    public final void writeTo(Object obj) {
        // The argument must be a JSONObject, or the cast throws ClassCastException.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            jSONObject.put("eid", TextUtils.join(",", this.experimentIds));
        } catch (JSONException unused) {
            // A JSON failure is only logged and not rethrown.
            AdsHelper.warn("Failed putting experiment ids.");
        }
    }
}
