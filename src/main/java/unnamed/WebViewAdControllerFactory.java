/*
 * Builds a new WebViewAdController on each get(). It takes the context, fallback policy, network
 * response and settings from the four providers passed to the constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class WebViewAdControllerFactory implements ObjectProvider {
    public final Provider2<Context> context;
    public final Provider2<FallbackPolicy> fallback;
    public final Provider2<NetworkResponse> response;
    public final Provider2<zzawv> settings;

    public WebViewAdControllerFactory(Provider2<Context> contextProvider, Provider2<FallbackPolicy> fallbackProvider, Provider2<NetworkResponse> responseProvider, Provider2<zzawv> settingsProvider) {
        this.context = contextProvider;
        this.fallback = fallbackProvider;
        this.response = responseProvider;
        this.settings = settingsProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in argument order on every call and nothing is cached, so two
        // calls give two separate controllers.
        return new WebViewAdController(this.context.get(), this.fallback.get(), this.response.get(), this.settings.get());
    }
}
