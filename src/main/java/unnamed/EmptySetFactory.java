/*
 * Supplies an empty set each time get is called.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory implements ObjectProvider {
    public EmptySetFactory(ModuleSource moduleSource) {
    }

    public static EmptySetFactory create(ModuleSource moduleSource) {
        return new EmptySetFactory(moduleSource);
    }

    @Override
    public final Object get() {
        // Collections.emptySet returns one shared immutable instance, so callers cannot add to it
        // and the null check always passes.
        Set set = Collections.emptySet();
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
