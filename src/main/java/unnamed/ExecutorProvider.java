/*
 * Pairs an ExecutorFactory with an Executor as a KeyEntry for dependency injection. The two
 * suppliers are stored and read only inside get, and create is a static shorthand for the
 * constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ObjectProvider {
    public final Provider2<ExecutorFactory> providerSupplier;
    public final Provider2<Executor> executorProvider;

    public static ExecutorProvider create(Provider2<ExecutorFactory> provider2, Provider2<Executor> provider22) {
        return new ExecutorProvider(provider2, provider22);
    }

    public ExecutorProvider(Provider2<ExecutorFactory> provider2, Provider2<Executor> provider22) {
        this.providerSupplier = provider2;
        this.executorProvider = provider22;
    }

    @Override
    public final Object get(){
        // Reads both providers on each call into a KeyEntry, null-checked
        // with the null-check message.
        return Preconditions.checkNotNull(new KeyEntry<>(providerSupplier.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
