/*
 * Provider that, on each get(), wraps the Payload from its provider in a new KeyEntry tagged with
 * KeyConstants.executor.
 */
package unnamed;

public final class BindingFactory2 implements ObjectProvider {

    public final Provider2<Payload> module;

    /**
     * Only executor is kept, in the field named module; the module argument is not stored.
     */
    public BindingFactory2(KeySetProvider module, Provider2<Payload> executor) {
        this.module = executor;
    }

    @Override
    public final Object get() {
        Payload result = module.get();
        KeyEntry<Payload> keyEntry = new KeyEntry<>(result, KeyConstants.executor);
        Preconditions.checkNotNull(keyEntry, "Cannot return null from a non-@Nullable @Provides method");
        return keyEntry;
    }

    public static BindingFactory2 create(KeySetProvider module, Provider2<Payload> executor) {
        return new BindingFactory2(module, executor);
    }
}
