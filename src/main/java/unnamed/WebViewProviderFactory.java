/*
 * Injection factory that returns the web view of its KeySetProvider's fallback policy, or null
 * when no fallback is set.
 */
package unnamed;

public final class WebViewProviderFactory implements ObjectProvider {
    public final KeySetProvider provider;

    public WebViewProviderFactory(KeySetProvider keySetProvider) {
        this.provider = keySetProvider;
    }

    public static WebViewProviderFactory create(KeySetProvider keySetProvider) {
        return new WebViewProviderFactory(keySetProvider);
    }

    @Override
    public final Object get() {
        FallbackPolicy fallbackPolicy = this.provider.fallback;
        // fallback is read once into a local, so the null check and getWebView use the same
        // object.
        return fallbackPolicy == null ? null : fallbackPolicy.getWebView();
    }
}
