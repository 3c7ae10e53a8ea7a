/*
 * Callback interface that receives a map of string parameters.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void onParams(Map<String, String> params);
}
