/*
 * Provider that returns the module's keyEntries set itself, not a copy, after a
 * Preconditions.checkNotNull pass.
 */
package unnamed;

import java.util.Set;

public final class SetFactory2 implements ObjectProvider {

  public final ModuleSource module;

  public SetFactory2(ModuleSource module) {
    this.module = module;
  }

  @Override
  public final Object get() {
      // The field is read on each get(), so later calls see a reassigned set.
      Set<KeyEntry<ModuleData>> result = module.keyEntries;
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return result;
  }

  public static SetFactory2 create(ModuleSource module) {
    return new SetFactory2(module);
  }
}
