/*
 * Exposes the impression listener set held by a ModuleSource. Each get returns that same set
 * object, and a null set is rejected with the provider null-check message.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements ObjectProvider {
    public final ModuleSource dependencies;

    public static SetProvider of(ModuleSource moduleSource) {
        return new SetProvider(moduleSource);
    }

    public SetProvider(ModuleSource moduleSource) {
        dependencies = moduleSource;
    }

    @Override
    public final Object get(){
        Set<KeyEntry<ImpressionListener>> set = dependencies.impressionListeners;
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
