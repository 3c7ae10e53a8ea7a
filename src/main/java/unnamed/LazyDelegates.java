/*
 * Reading the holder reads a synchronized Kotlin lazy, so the initializer runs once, at the first
 * read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** kotlin lazy{} as a ValueHolder. */
public final class LazyDelegates {
    public static <T> ValueHolder<T> lazy(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
