/*
 * Dependency-injection provider that builds an AdInfoLoader from a context, an ads object, a
 * network response and a request tracker. get resolves all four providers, then returns null
 * unless the response carries info. In that case it passes the request's ad unit id along with the
 * rest.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.ads.zzawv;

public final class NativeAdFactory implements ObjectProvider {
    public final Provider2<Context> contextProvider;
    public final Provider2<zzawv> adsProvider;
    public final Provider2<NetworkResponse> configProvider;
    public final Provider2<RequestTracker> requestProvider;

    public NativeAdFactory(AdInfoModule module, Provider2<Context> contextProvider, Provider2<zzawv> adsProvider, Provider2<NetworkResponse> configProvider, Provider2<RequestTracker> requestProvider) {
        this.contextProvider = contextProvider;
        this.adsProvider = adsProvider;
        this.configProvider = configProvider;
        this.requestProvider = requestProvider;
    }

    /**
     * Static factory that just forwards its arguments to the constructor.
     */
    public static NativeAdFactory create(AdInfoModule module, Provider2<Context> contextProvider, Provider2<zzawv> adsProvider, Provider2<NetworkResponse> configProvider, Provider2<RequestTracker> requestProvider) {
        return new NativeAdFactory(module, contextProvider, adsProvider, configProvider, requestProvider);
    }

    // Builds a loader only when the response carries ad info.
    @Override
    public final Object get() {
        // Every provider is resolved before the info check, even when the result will be null.
        Context context = this.contextProvider.get();
        zzawv ads = this.adsProvider.get();
        NetworkResponse response = this.configProvider.get();
        RequestTracker tracker = this.requestProvider.get();
        // response must not be null, or this line throws NullPointerException.
        zzarn info = response.info;
        // When info is present, response.request must be non-null so that its adUnitId can be
        // read.
        return info != null ? new AdInfoLoader(context, ads, info, response.request.adUnitId, tracker) : null;
    }
}
