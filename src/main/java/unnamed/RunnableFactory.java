/*
 * Provider that returns the runnable held in its RunnableModule, after passing it through the
 * not-null check with the Provides message.
 */
package unnamed;

public final class RunnableFactory implements ObjectProvider {
  public final RunnableModule module;

  public RunnableFactory(RunnableModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Runnable runnable = this.module.runnable;
    Preconditions.checkNotNull(runnable, "Cannot return null from a non-@Nullable @Provides method");
    return runnable;
  }
}
