/*
 * Provider that builds a SettingsContext from a context and AdSettings, both read from their
 * providers on each get call; the ContextModule argument is not stored.
 */
package unnamed;

import android.content.Context;

public final class SettingsContextFactory implements ObjectProvider {
  public final Provider2<Context> contextProvider;
  public final Provider2<AdSettings> settingsProvider;

  public SettingsContextFactory(ContextModule module,
      Provider2<Context> contextProvider, Provider2<AdSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();
    AdSettings settings = this.settingsProvider.get();
    // The third constructor argument is always passed as null.
    SettingsContext settingsContext = new SettingsContext(context, settings, null);
    Preconditions.checkNotNull(settingsContext, "Cannot return null from a non-@Nullable @Provides method");
    return settingsContext;
  }
}
