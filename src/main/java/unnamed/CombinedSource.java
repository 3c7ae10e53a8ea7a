/*
 * Marks a type that is both a ReadableSource and a WritableSink.
 */
package unnamed;

public interface CombinedSource<T> extends ReadableSource, WritableSink {
}
