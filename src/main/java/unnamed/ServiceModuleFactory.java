/*
 * Dependency-injection factory that builds a new ServiceModule on each get call from five
 * providers: a context, a fallback policy, a network response, an ad configuration and an integer.
 * Each provider is queried once per call, in declaration order, and nothing is cached, so two
 * calls give two separate modules.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class ServiceModuleFactory implements ValueFactory {
    public final Provider2<Context> contextProvider;
    public final Provider2<FallbackPolicy> dataProvider;
    public final Provider2<NetworkResponse> requestProvider;
    public final Provider2<zzawv> adConfigProvider;
    public final Provider2<Integer> versionProvider;

    public ServiceModuleFactory(Provider2<Context> contextProvider,
                                Provider2<FallbackPolicy> dataProvider,
                                Provider2<NetworkResponse> requestProvider,
                                Provider2<zzawv> adConfigProvider,
                                Provider2<Integer> versionProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.requestProvider = requestProvider;
        this.adConfigProvider = adConfigProvider;
        this.versionProvider = versionProvider;
    }

    /**
     * Static helper that takes its arguments in the same order as the constructor and does no
     * extra work.
     */
    public static ServiceModuleFactory create(Provider2<Context> provider2, Provider2<FallbackPolicy> provider22,
                                              Provider2<NetworkResponse> provider23, Provider2<zzawv> provider24,
                                              Provider2<Integer> provider25) {
        return new ServiceModuleFactory(provider2, provider22, provider23, provider24, provider25);
    }

    @Override
    public final Object get() {
        // intValue unboxes the provided Integer, so a null value throws NullPointerException.
        return new ServiceModule(
                contextProvider.get(),
                dataProvider.get(),
                requestProvider.get(),
                adConfigProvider.get(),
                versionProvider.get().intValue()
        );
    }
}
