/*
 * Implements that loading with an AdapterLoader, pairing each loaded NetworkAdapter with a new
 * AdapterListener.
 */
package unnamed;

import org.json.JSONObject;

public final class AdLoaderAdapterImpl implements AdLoaderAdapter<NetworkAdapter, AdapterListener> {
  public final AdapterLoader loader;

  public AdLoaderAdapterImpl(AdapterLoader loader) {
    this.loader = loader;
  }

  @Override
  public final AdapterWrapper<NetworkAdapter, AdapterListener> loadAd(String variant, JSONObject config) throws VideoControllerException {
    // Any VideoControllerException from the loader propagates unchanged, and the variant string is
    // stored in the wrapper alongside the adapter and listener.
    NetworkAdapter adapter = this.loader.load(variant, config);
    AdapterListener listener = new AdapterListener();
    return new AdapterWrapper<>(adapter, listener, variant);
  }
}
