/*
 * Provider whose get() always returns null; the module argument is ignored.
 */
package unnamed;

public final class NullFactory implements ObjectProvider {

  public NullFactory(SdkComponents module) {
  }

  @Override
  public final Object get() {
    return null;
  }
}
