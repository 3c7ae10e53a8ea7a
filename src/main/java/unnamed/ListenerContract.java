/*
 * Extends VarargsCallable and nests an empty Listener plus a ResultListener that adds TypedResult.
 */
package unnamed;

public interface ListenerContract<R> extends VarargsCallable<R> {
    interface Listener<R> {}

    interface ResultListener<R> extends Listener<R>, TypedResult<R> {}
}
