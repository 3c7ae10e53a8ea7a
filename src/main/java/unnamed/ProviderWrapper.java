/*
 * Provider that wraps the AdData from its provider in a new AdDataWrapper on each call.
 */
package unnamed;

public final class ProviderWrapper implements ObjectProvider {
    public final Provider2<AdData> adDataProvider;

    public ProviderWrapper(Provider2<AdData> adDataProvider) {
        this.adDataProvider = adDataProvider;
    }

    @Override
    public final Object get() {
        return new AdDataWrapper(this.adDataProvider.get());
    }
}
