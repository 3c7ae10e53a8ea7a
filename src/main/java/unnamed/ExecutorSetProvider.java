/*
 * Builds a Set through SetModule.provideSet from a ConfigSource and an Executor, each drawn from
 * its supplier when get runs. A null set is rejected with the provider null-check message.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetProvider implements ObjectProvider {
    public final Provider2<ConfigSource> cProvider;
    public final Provider2<Executor> executorProvider;

    public ExecutorSetProvider(SetModule setModule, Provider2<ConfigSource> provider2, Provider2<Executor> provider22) {
        cProvider = provider2;
        executorProvider = provider22;
    }

    @Override
    public final Object get(){
        Set set = SetModule.provideSet(cProvider.get(), executorProvider.get());
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
