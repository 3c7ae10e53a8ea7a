/*
 * Returns the listener set stored on the ModuleSource each time get() is called. If that field is
 * null, the precondition check throws.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements ObjectProvider {
    public final ModuleSource module;

    public SetFactory(ModuleSource paramModuleSource) {
        this.module = paramModuleSource;
    }

    public static SetFactory create(ModuleSource paramModuleSource) {
        return new SetFactory(paramModuleSource);
    }

    @Override
    public final Object get() {
        Set<ListenerPair<AdEventListener>> set = this.module.listeners;
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
