/*
 * Pass-through transform: logs the incoming JSONObject under a heading, indented by two spaces,
 * then returns the same object unchanged.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestLogger implements Transform {
  public static final Transform INSTANCE = new AdRequestLogger();

  @Override
  public final Object apply(Object o) throws JSONException {
    JSONObject jsonObject = (JSONObject) o;
    AdUtil.logDebug("Ad request signals:");
    AdUtil.logDebug(jsonObject.toString(2));
    return jsonObject;
  }
}
