/*
 * Builds an AdRequest on each get. It uses the device id, the supplied zzawv value, the app id, a
 * new empty JSONObject and the fixed flags false and true. Null is rejected with the provider
 * null-check message.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzawv;

import org.json.JSONObject;

public final class RequestInfoProvider implements ObjectProvider {
  public final Provider2<zzawv> zzawvProvider;
  public final Provider2<String> appIdProvider;

  public RequestInfoProvider(Provider2<zzawv> provider, Provider2<String> provider22) {
    zzawvProvider = provider;
    appIdProvider = provider22;
  }

  @Override
  public final Object get() {
    zzawv adInfo = zzawvProvider.get();
    String appId = appIdProvider.get();
    DeviceInfo deviceInfo = AppComponent.instance.deviceInfo;
    String deviceId = DeviceInfo.getDeviceId();
    AdRequest adRequest = new AdRequest(deviceId, adInfo, appId, new JSONObject(), false, true);
    Preconditions.checkNotNull(adRequest, "Cannot return null from a non-@Nullable @Provides method");
    return adRequest;
  }
}
