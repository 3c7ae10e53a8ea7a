/*
 * Provider that, on each get(), reads both providers and pairs the ExecutionConfig with the
 * Executor in a fresh KeyEntry, after a Preconditions.checkNotNull pass.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements ObjectProvider {

    public final Provider2<ExecutionConfig> module;
    public final Provider2<Executor> executor;

    public ExecutorFactory(Provider2<ExecutionConfig> module, Provider2<Executor> executor) {
        this.module = module;
        this.executor = executor;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new KeyEntry<>((ExecutionConfig) module.get(), executor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static ExecutorFactory create(Provider2<ExecutionConfig> module, Provider2<Executor> executor) {
        return new ExecutorFactory(module, executor);
    }
}
