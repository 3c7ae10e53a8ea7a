/*
 * Supplies a Set built by SetModule.provideSet from a ConfigSource and an Executor. On every get()
 * call it fetches both fresh from their providers, and it rejects a null result through the
 * precondition check.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetFactory3 implements ObjectProvider {
    public final Provider2<ConfigSource> itemsProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorSetFactory3(SetModule module, Provider2<ConfigSource> itemsProvider, Provider2<Executor> executorProvider) {
        this.itemsProvider = itemsProvider;
        this.executorProvider = executorProvider;
    }

    public static ExecutorSetFactory3 create(SetModule module, Provider2<ConfigSource> itemsProvider, Provider2<Executor> executorProvider) {
        return new ExecutorSetFactory3(module, itemsProvider, executorProvider);
    }

    @Override
    public final Object get() {
        Set setListWithExecutor = SetModule.provideSet(this.itemsProvider.get(), this.executorProvider.get());
        Preconditions.checkNotNull(setListWithExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return setListWithExecutor;
    }
}
