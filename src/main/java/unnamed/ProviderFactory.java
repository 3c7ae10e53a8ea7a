/*
 * Builds a new Session on each get from the session component's config, a new Handler2 and a new
 * Clock.
 */
package unnamed;

public final class ProviderFactory implements ObjectProvider {
  public final ProviderHolder module;

  public ProviderFactory(final ProviderHolder module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // module.session must be set before get runs, or the getConfig call throws.
    ProviderHolder.SessionComponent component = module.session;
    SessionConfig config = component.getConfig();
    // Fails fast if the component is not a Holder.
    Holder holder = (Holder) component;
    Session session = new Session(config, new Handler2(), new Clock());
    Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
    return session;
  }
}
