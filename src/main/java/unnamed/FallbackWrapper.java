/*
 * Empty subclass of ViewFactory that adds no behaviour of its own.
 */
package unnamed;

public class FallbackWrapper extends ViewFactory {
}
