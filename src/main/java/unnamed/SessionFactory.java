/*
 * Builds a new SessionData on every get call from a string, a token source and ad data, each taken
 * from its own provider.
 */
package unnamed;

public final class SessionFactory implements ObjectProvider {
    public final Provider2<String> provider;
    public final Provider2<TokenSource> absProvider;
    public final Provider2<AdData> adDataProvider;

    public SessionFactory(Provider2<String> provider, Provider2<TokenSource> absProvider, Provider2<AdData> adDataProvider) {
        this.provider = provider;
        this.absProvider = absProvider;
        this.adDataProvider = adDataProvider;
    }

    public static SessionFactory create(Provider2 <String> stringProvider, Provider2 <TokenSource> tokenSourceProvider, Provider2 <AdData> adDataProvider) {
        return new SessionFactory(stringProvider, tokenSourceProvider, adDataProvider);
    }

    @Override
    public final Object get() {
        // The providers are called left to right, string first, and nothing is cached, so two get
        // calls give two distinct sessions; none of the three values is checked for null.
        return new SessionData((String) this.provider.get(), (TokenSource) this.absProvider.get(), (AdData) this.adDataProvider.get());
    }
}
