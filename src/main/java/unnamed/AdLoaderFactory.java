/*
 * Builds a new AdSdkClient on each get() call. It reads a context, an ad unit id, an options
 * object, an integer limit and a token from five providers. It then copies three option fields
 * into a fresh AdRequestOptions and hands everything to the client through a RequestConfigurer. No
 * client is cached, so every call asks every provider again.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class AdLoaderFactory implements ObjectProvider {
    public final Provider2<Context> contextProvider;
    public final Provider2<String> adUnitIdProvider;
    public final Provider2<zzawv> optionsProvider;
    public final Provider2<Integer> limitProvider;
    public final Provider2<String> tokenProvider;

    public AdLoaderFactory(Provider2<Context> contextProvider, Provider2<String> adUnitIdProvider, Provider2<zzawv> optionsProvider, Provider2<Integer> limitProvider, Provider2<String> tokenProvider) {
        this.contextProvider = contextProvider;
        this.adUnitIdProvider = adUnitIdProvider;
        this.optionsProvider = optionsProvider;
        this.limitProvider = limitProvider;
        this.tokenProvider = tokenProvider;
    }

    public static AdLoaderFactory create(Provider2<Context> contextProvider, Provider2<String> adUnitIdProvider, Provider2<zzawv> optionsProvider, Provider2<Integer> limitProvider, Provider2<String> tokenProvider) {
        return new AdLoaderFactory(contextProvider, adUnitIdProvider, optionsProvider, limitProvider, tokenProvider);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        String adUnitId = this.adUnitIdProvider.get();
        zzawv options = this.optionsProvider.get();
        // The Integer value is unboxed here, so a null value throws NullPointerException before
        // any client is built.
        int limit = this.limitProvider.get().intValue();
        String token = this.tokenProvider.get();
        AdSdkClient sdkClient = new AdSdkClient(new Clock(context));
        AdRequestOptions requestOptions = new AdRequestOptions();
        requestOptions.versionCode = options.b;
        requestOptions.clientVersion = options.c;
        // The boolean d picks the client type: true gives 0 and false gives 2.
        requestOptions.clientType = options.d ? 0 : 2;
        sdkClient.configure(new RequestConfigurer(limit, adUnitId, requestOptions, token));
        // sdkClient comes straight from new, so this check cannot fail on this path.
        Preconditions.checkNotNull(sdkClient, "Cannot return null from a non-@Nullable @Provides method");
        return sdkClient;
    }
}
