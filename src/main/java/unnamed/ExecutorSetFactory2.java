/*
 * Provider that builds a set from a ConfigSource and an Executor through the static
 * SetModule.createSet, checking that the result is not null before returning it.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetFactory2 implements ObjectProvider {
  public final Provider2<ConfigSource> provider;
  public final Provider2<Executor> executorProvider;

  public ExecutorSetFactory2(SetModule module,
      Provider2<ConfigSource> provider, Provider2<Executor> executorProvider) {
    this.provider = provider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Both providers are read and createSet is called again on each get call, rather than caching
    // an earlier set.
    Set set = SetModule.createSet(this.provider.get(), this.executorProvider.get());
    Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }

  public static ExecutorSetFactory2 create(SetModule module, Provider2<ConfigSource> provider, Provider2<Executor> executorProvider) {
    return new ExecutorSetFactory2(module, provider, executorProvider);
  }
}
