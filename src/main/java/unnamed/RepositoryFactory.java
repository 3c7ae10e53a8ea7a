/*
 * Provider that wraps the AdData from its provider in a new CachedRepository on each get(), so
 * each caller gets its own repository.
 */
package unnamed;

public final class RepositoryFactory implements ObjectProvider {

  public final Provider2<AdData> dataManager;

  public RepositoryFactory(Provider2<AdData> dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public final Object get() {
      return new CachedRepository(dataManager.get());
  }

  public static RepositoryFactory create(Provider2<AdData> dataManager) {
    return new RepositoryFactory(dataManager);
  }
}
