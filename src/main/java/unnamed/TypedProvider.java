/*
 * Supplies, on each get, a new KeyEntry that pairs a fresh value from the wrapped provider with
 * KeyConstants.DEFAULT; the keySetProvider argument is not stored.
 */
package unnamed;

public final class TypedProvider implements ObjectProvider {
    public final Provider2<TypedTarget> provider;

    public TypedProvider(KeySetProvider keySetProvider, Provider2<TypedTarget> provider2) {
        this.provider = provider2;
    }

    public static TypedProvider create(KeySetProvider keySetProvider, Provider2<TypedTarget> provider2) {
        return new TypedProvider(keySetProvider, provider2);
    }

    @Override
    public final Object get() {
        // The value passed to the null check is always a newly built KeyEntry, so the check cannot
        // fail here.
        return (KeyEntry) Preconditions.checkNotNull(new KeyEntry<>(this.provider.get(), KeyConstants.DEFAULT), "Cannot return null from a non-@Nullable @Provides method");
    }
}
