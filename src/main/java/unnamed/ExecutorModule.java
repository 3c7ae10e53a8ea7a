/*
 * Dependency-injection factory that pairs an entry factory with an executor in a new KeyEntry on
 * every get call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorModule implements ValueFactory {
    public final Provider2<EntryFactory> entryFactoryProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorModule(Provider2<EntryFactory> entryFactoryProvider, Provider2<Executor> executorProvider) {
        this.entryFactoryProvider = entryFactoryProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static creation helper that takes the same arguments as the constructor and does no extra
     * work.
     */
    public static ExecutorModule create(Provider2<EntryFactory> entryFactoryProvider, Provider2<Executor> executorProvider) {
        return new ExecutorModule(entryFactoryProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call and nothing is cached here, so two calls give
        // two separate entries.
        return Preconditions.checkNotNull(new KeyEntry<>((EntryFactory) entryFactoryProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
