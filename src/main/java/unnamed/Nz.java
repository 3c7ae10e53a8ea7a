package unnamed;

import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Two helpers under one short name: a(initializer) is Kotlin's lazy {}, and c/d log an ads SDK
 * failure as an error or a warning.
 */
public final class Nz {
    private static final String TAG = "Ads";

    private Nz() {}

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
