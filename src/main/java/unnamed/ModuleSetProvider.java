/*
 * Returns the module's entries set on each get, after a non-null check whose message names a
 * non-@Nullable provides method.
 */
package unnamed;

import java.util.Set;

public final class ModuleSetProvider implements ObjectProvider {
    public final ModuleSource module;

    public ModuleSetProvider(ModuleSource moduleSource) {
        this.module = moduleSource;
    }

    public static ModuleSetProvider create(ModuleSource moduleSource) {
        return new ModuleSetProvider(moduleSource);
    }

    @Override
    public final Object get() {
        return (Set) Preconditions.checkNotNull(this.module.entries, "Cannot return null from a non-@Nullable @Provides method");
    }
}
