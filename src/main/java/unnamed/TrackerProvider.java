/*
 * On each get, builds a KeyEntry that pairs a new CacheFactory with KEY_SOCIAL_CACHE. The factory
 * is given a Context, the zzawv value, a NetworkResponse and a NetworkClient, each read fresh from
 * its own supplier. create is a static shorthand for the constructor with the same arguments.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

public final class TrackerProvider implements ObjectProvider {
    public final Provider2<Context> contextProvider;
    public final Provider2<zzawv> trackerProvider;
    public final Provider2<NetworkResponse> configProvider;
    public final Provider2<NetworkClient> networkProvider;

    public TrackerProvider(KeySetProvider keySetProvider, Provider2<Context> provider2, Provider2<zzawv> provider22, Provider2<NetworkResponse> provider23, Provider2<NetworkClient> provider24) {
        contextProvider = provider2;
        trackerProvider = provider22;
        configProvider = provider23;
        networkProvider = provider24;
    }

    public static TrackerProvider create(KeySetProvider keySetProvider, Provider2<Context> provider2, Provider2<zzawv> provider22, Provider2<NetworkResponse> provider23, Provider2<NetworkClient> provider24) {
        return new TrackerProvider(keySetProvider, provider2, provider22, provider23, provider24);
    }

    @Override
    public final Object get(){
        // All four suppliers are read in this order before the factory is built, so a supplier
        // that throws stops the call before the CacheFactory or KeyEntry is created.
        Context context = contextProvider.get();
        zzawv tracker = trackerProvider.get();
        NetworkResponse networkResponse = configProvider.get();
        NetworkClient networkClient = networkProvider.get();
        KeyEntry entry = new KeyEntry<>(new CacheFactory(context, tracker, networkResponse, networkClient), KeyConstants.KEY_SOCIAL_CACHE);
        Preconditions.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        return entry;
    }
}
