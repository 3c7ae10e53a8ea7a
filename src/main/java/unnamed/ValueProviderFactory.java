/*
 * Injection factory whose get returns the first field of its SdkComponents, reading it again on
 * every call.
 */
package unnamed;

public final class ValueProviderFactory implements ObjectProvider {
    public final SdkComponents components;

    public ValueProviderFactory(SdkComponents sdkComponents) {
        this.components = sdkComponents;
    }

    @Override
    public final Object get() {
        return this.components.first;
    }
}
