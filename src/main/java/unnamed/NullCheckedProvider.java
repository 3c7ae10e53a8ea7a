/*
 * On each get, wraps the ksa's current Iba in a new Oca and returns it as an aba after a non-null
 * check.
 */
package unnamed;

public final class NullCheckedProvider implements asa {

  @Override
  public final Object get() {
    Iba source = provider.get();
    Oca instance = new Oca(source);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return (aba) instance;
  }

  public NullCheckedProvider(oN module, ksa<Iba> provider) {
    this.provider = provider;
  }

  public final ksa<Iba> provider;
}
