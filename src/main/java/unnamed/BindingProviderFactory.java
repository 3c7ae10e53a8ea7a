/*
 * Injection factory that builds an AppBindingPolicy from an ExecutorFactory and an Executor,
 * reading both from their providers each time get is called.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BindingProviderFactory implements ObjectProvider {
    public final Provider2<ExecutorFactory> executorFactory;
    public final Provider2<Executor> executor;

    public BindingProviderFactory(Provider2<ExecutorFactory> executorFactoryProvider, Provider2<Executor> executorProvider) {
        this.executorFactory = executorFactoryProvider;
        this.executor = executorProvider;
    }

    /**
     * Static factory that just wraps the constructor, taking the same two providers in the same
     * order.
     */
    public static BindingProviderFactory create(Provider2<ExecutorFactory> executorFactoryProvider, Provider2<Executor> executorProvider) {
        return new BindingProviderFactory(executorFactoryProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, and their values go to
        // Preconditions2.provideBinding together with the non-null error message before the cast.
        return (AppBindingPolicy) Preconditions2.provideBinding(this.executorFactory.get(), this.executor.get(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
