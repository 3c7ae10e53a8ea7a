/*
 * Provider that always returns Collections.emptySet; the ModuleSource it is constructed with is
 * not stored.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory2 implements ObjectProvider {
  public EmptySetFactory2(ModuleSource source) {
  }

  @Override
  public final Object get() {
    Set set = Collections.emptySet();
    Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }

  public static EmptySetFactory2 create(ModuleSource source) {
    return new EmptySetFactory2(source);
  }
}
