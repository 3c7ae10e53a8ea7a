/*
 * Pairs the token holder from its provider with the primary handler in a new key entry on each get
 * call.
 */
package unnamed;

public final class TokenProvider implements ObjectProvider {
    public final Provider2<TokenHolder> tokenHolderProvider;

    public TokenProvider(KeyModule keyModule, Provider2<TokenHolder> provider) {
        this.tokenHolderProvider = provider;
    }

    @Override
    public final Object get() {
        TokenHolder tokenHolder = this.tokenHolderProvider.get();
        KeyEntry entry = new KeyEntry<>(tokenHolder, KeyConstants.primaryHandler);
        // The entry is built just above, so this check always passes.
        Preconditions.checkNotNull(entry, "Cannot return null from a non-@Nullable @Provides method");
        return entry;
    }
}
