/*
 * Kotlin Function whose invoke takes any number of arguments and returns R.
 */
package unnamed;

public interface VarargsCallable<R> extends kotlin.Function<R> {
   R invoke(Object... args);
}
