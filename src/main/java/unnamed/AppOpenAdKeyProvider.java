/*
 * Singleton ObjectProvider: INSTANCE's get returns the constant string "app_open_ad", after a
 * non-null check on that same literal.
 */
package unnamed;

/**
 * Provides the app open ad key.
 */
public final class AppOpenAdKeyProvider implements ObjectProvider {
  public static final AppOpenAdKeyProvider INSTANCE = new AppOpenAdKeyProvider();

  @Override
  public Object get() {
    Preconditions.checkNotNull("app_open_ad", "Cannot return null from a non-@Nullable @Provides method");
    return "app_open_ad";
  }
}
