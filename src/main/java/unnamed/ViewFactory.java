/*
 * Each createEngine call returns a new UTa typed as VTa.
 */
package unnamed;

public class ViewFactory {
  public VTa createEngine() {
    return new UTa();
  }
}
