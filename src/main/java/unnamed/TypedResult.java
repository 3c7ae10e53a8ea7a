/*
 * Joins Cancellable and TypedSource into one type for the same element type T.
 */
package unnamed;

public interface TypedResult<T> extends Cancellable<T>, TypedSource<T> {}
