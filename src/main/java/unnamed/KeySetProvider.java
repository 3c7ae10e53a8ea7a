/*
 * Wraps a key request as the only entry of a set, paired with the secondary handler.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class KeySetProvider {
    public final NetworkListener config;
    public final FallbackPolicy fallback;

    public KeySetProvider(NetworkListener config){
        this.config = config;
        this.fallback = null;
    }

    public KeySetProvider(NetworkListener config, FallbackPolicy fallback){
        this.config = config;
        this.fallback = fallback;
    }

    public Set<KeyEntry<KeySource>> createKeySet(KeyRequest request) {
        // Collections.singleton gives an immutable set of exactly one entry, so callers cannot add
        // keys to it.
        return Collections.singleton(new KeyEntry<>(request, KeyConstants.secondaryHandler));
    }
}
