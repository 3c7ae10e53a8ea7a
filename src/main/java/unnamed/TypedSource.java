/*
 * Empty generic marker interface that carries only its type parameter T.
 */
package unnamed;

public interface TypedSource<T> {}
