/*
 * Exposes the holder from its provider as SdkSettings and rejects a null holder.
 */
package unnamed;

public final class SettingsProvider implements ObjectProvider {
    public final Provider2<SettingsHolder> provider;

    public SettingsProvider(SettingsModule settingsModule, Provider2<SettingsHolder> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        SettingsHolder settingsHolder = this.provider.get();
        Preconditions.checkNotNull(settingsHolder, "Cannot return null from a non-@Nullable @Provides method");
        // The cast assumes the holder is an SdkSettings; any other holder type throws
        // ClassCastException here.
        return (SdkSettings) settingsHolder;
    }
}
