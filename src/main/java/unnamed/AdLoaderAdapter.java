/*
 * Loads a network adapter for a variant name and a JSON config, returning it wrapped together with
 * its listener.
 */
package unnamed;

import org.json.JSONObject;

public interface AdLoaderAdapter<AdapterT, ListenerT extends AdapterResultListener> {
  AdapterWrapper<AdapterT, ListenerT> loadAd(String variant, JSONObject config) throws VideoControllerException;
}
