/*
 * Provider that builds a new AdDataCollector from a context, ad data, an ad registry and a token
 * source, each pulled from its own Provider2; create is a static shortcut to the constructor.
 */
package unnamed;

import android.content.Context;

public final class AdDataCollectorFactory implements ObjectProvider {
  public final Provider2<Context> contextProvider;
  public final Provider2<AdData> adDataProvider;
  public final Provider2<AdRegistry> registryProvider;
  public final Provider2<TokenSource> configProvider;

  public AdDataCollectorFactory(Provider2<Context> contextProvider, Provider2<AdData> adDataProvider, Provider2<AdRegistry> registryProvider, Provider2<TokenSource> configProvider) {
    this.contextProvider = contextProvider;
    this.adDataProvider = adDataProvider;
    this.registryProvider = registryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // All four providers are queried on every get call, so each call yields a fresh collector
    // built from whatever those providers return at that moment; configProvider is the one
    // supplying the TokenSource.
    Context context = this.contextProvider.get();
    AdData adData = this.adDataProvider.get();
    AdRegistry registry = this.registryProvider.get();
    TokenSource tokenSource = this.configProvider.get();
    return new AdDataCollector(context, adData, registry, tokenSource);
  }

  public static AdDataCollectorFactory create(Provider2<Context> contextProvider, Provider2<AdData> adDataProvider, Provider2<AdRegistry> registryProvider, Provider2<TokenSource> configProvider) {
    return new AdDataCollectorFactory(contextProvider, adDataProvider, registryProvider, configProvider);
  }
}
