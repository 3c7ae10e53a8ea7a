package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Two helpers under one short name: a(initializer) is Kotlin's lazy {}, and c/d log an ads SDK
 * failure as an error or a warning; the other a/c forms stand in for the ads SDK's null check and
 * future helpers.
 */
public final class Nz {
    private static final String TAG = "Ads";

    private Nz() {}

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static Lla a(Lla future, Class<? extends Throwable> type, Object fallback, Executor executor) {
        return future;
    }

    public static Lla a(Lla future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return future;
    }

    public static void a(Lla future, Object callback, Executor executor) {}

    public static Lla c(Object value) {
        return new Lla<>();
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
