/*
 * Builds a set on every get call by passing the current config and executor, each fetched from its
 * own provider, to SetModule.provideSet, and rejects a null result.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetFactory implements ObjectProvider {
    public final Provider2<ConfigSource> configProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorSetFactory(SetModule setModule, Provider2<ConfigSource> configProvider, Provider2<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorSetFactory create(SetModule setModule, Provider2<ConfigSource> configProvider, Provider2<Executor> executorProvider) {
        return new ExecutorSetFactory(setModule, configProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Nothing is cached here: both providers are queried on each call, config first, so
        // whatever they return at that moment goes into the set.
        Set set = SetModule.provideSet(this.configProvider.get(), this.executorProvider.get());
        // This check keeps a null set from reaching callers.
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
