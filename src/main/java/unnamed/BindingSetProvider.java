/*
 * Supplies, on each get, a new KeyEntry that pairs a fresh value from the wrapped provider with
 * KeyConstants.DEFAULT; the module argument is not stored.
 */
package unnamed;

public final class BindingSetProvider implements ObjectProvider {
    public final Provider2<BindingTarget> provider;

    public BindingSetProvider(BindingModule module, Provider2<BindingTarget> provider2) {
        this.provider = provider2;
    }

    public static BindingSetProvider create(BindingModule module, Provider2<BindingTarget> provider2) {
        return new BindingSetProvider(module, provider2);
    }

    @Override
    public final Object get() {
        // The checked value is always a newly constructed KeyEntry, so the null check passes
        // whatever the provider returns.
        return (KeyEntry) Preconditions.checkNotNull(new KeyEntry<>(this.provider.get(), KeyConstants.DEFAULT), "Cannot return null from a non-@Nullable @Provides method");
    }
}
