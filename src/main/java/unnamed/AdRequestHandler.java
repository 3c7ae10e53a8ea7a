/*
 * Loads and builds mediated ads through a wrapped NetworkAdapter. loadAd initializes the adapter
 * first when needed, handing an AdapterInitListener to the wrapper's listener so loading can
 * continue after initialization; otherwise it loads at once via loadAdFromAdapter. createAd then
 * builds an AdComponent from the request and response, listens for its load events on the
 * executor, and points the adapter's listener at a forwarder for reward, overlay, click and app
 * events.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdRequestHandler implements AdLoader {
  public final Context context;
  public final Executor executor;
  public final AdComponentFactory componentFactory;

  public AdRequestHandler(Context context, Executor executor, AdComponentFactory handler) {
    this.context = context;
    this.executor = executor;
    this.componentFactory = handler;
  }

  public static void loadAdFromAdapter(AdRequestBundle request, NetworkResponse config, AdapterWrapper<NetworkAdapter, MediationListener> adEntry) {
    try {
      // The server data JSON is passed to the adapter as a string, together with the ad unit id
      // from the request settings.
      adEntry.adapter.loadAd(request.settings.params.adUnitId, config.serverData.toString());
    } catch (Exception e) {
      String adapterName = String.valueOf(adEntry.adapterName);
      // String.valueOf turns a null adapter name into "null", so the name is appended whenever the
      // resulting string is non-empty.
      Preconditions.logError(adapterName.length() != 0 ? "Fail to load ad from adapter ".concat(adapterName) : new String("Fail to load ad from adapter "), e);
    }
  }

  @Override
  public final void loadAd(AdRequestBundle request, NetworkResponse config, AdapterWrapper adEntry) throws VideoControllerException {
    // For an uninitialized adapter nothing is loaded here. initialize receives the context, the ad
    // unit id, a null argument, the listener and the server data string.
    if (!((NetworkAdapter) adEntry.adapter).isInitialized()) {
      AdapterInitListener callback = new AdapterInitListener(this, request, config, adEntry);
      ((MediationListener) adEntry.listener).setListener(callback);
      ((NetworkAdapter) adEntry.adapter).initialize(this.context, request.settings.params.adUnitId, null, (AdapterEventListener) adEntry.listener, config.serverData.toString());
    } else {
      loadAdFromAdapter(request, config, adEntry);
    }
  }

  @Override
  public final Object createAd(AdRequestBundle request, NetworkResponse config, AdapterWrapper adEntry) {
    AdConfiguration client = new AdConfiguration(request, config, adEntry.adapterName);
    AdModule handlers = new AdModule(new AdapterModule(adEntry));
    AdComponent renderer = this.componentFactory.create(client, handlers);
    renderer.getLoadEvents().addListener(new AdapterLoadListener((NetworkAdapter) adEntry.adapter), this.executor);
    AdClickEmitter ui = renderer.getClickEmitter();
    AdOverlayEmitter overlay = renderer.getOverlayEmitter();
    // The reward emitter is read from the implementation's provider, which is why the component is
    // cast to AdComponentImpl.
    RewardEmitter rewarded = ((AdComponentImpl) renderer).rewardEmitterProvider.get();
    AppEventEmitter appEventEmitter = renderer.getAppEventEmitter();
    ((MediationListener) adEntry.listener).setListener((AdapterEventListener) new AdapterEventForwarder(this, rewarded, overlay, ui, appEventEmitter));
    return renderer.getAd();
  }
}
