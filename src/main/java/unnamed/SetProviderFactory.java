/*
 * Injection factory whose get returns the listenerBindings set of its ModuleSource, handing out
 * that same set object on each call.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements ObjectProvider {
    public final ModuleSource source;

    public SetProviderFactory(ModuleSource providesModule) {
        this.source = providesModule;
    }

    @Override
    public final Object get() {
        Set<AppBindingPolicy<AdEventListener>> listenerBindings = this.source.listenerBindings;
        // A null set fails here with this message instead of being handed to consumers.
        Preconditions.checkNotNull(listenerBindings, "Cannot return null from a non-@Nullable @Provides method");
        return listenerBindings;
    }
}
