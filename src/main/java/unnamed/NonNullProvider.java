/*
 * Provider that fetches the PausableTimer from an inner provider, runs it through
 * Preconditions.checkNotNull and returns that same instance.
 */
package unnamed;

public final class NonNullProvider implements ObjectProvider {

  public final Provider2<PausableTimer> provider;

  public NonNullProvider(Provider2<PausableTimer> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    PausableTimer result = provider.get();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static NonNullProvider create(Provider2<PausableTimer> provider) {
    return new NonNullProvider(provider);
  }
}
