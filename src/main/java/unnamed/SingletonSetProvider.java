/*
 * Supplies, on each get, an immutable one-element set holding a new KeyEntry that pairs a fresh
 * ReadyGate from the provider with KeyConstants.DEFAULT; the module argument is not stored.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements ObjectProvider {
    public final Provider2<ReadyGate> provider;

    public SingletonSetProvider(SetModule module, Provider2<ReadyGate> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(Collections.singleton(new KeyEntry<>(this.provider.get(), KeyConstants.DEFAULT)), "Cannot return null from a non-@Nullable @Provides method");
    }
}
