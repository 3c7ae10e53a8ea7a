package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Two helpers under one short name: c/d log an ads SDK failure as an error or a warning; the a
 * forms and c(value) stand in for the ads SDK's future helpers.
 */
public final class Nz {
    private static final String TAG = "Ads";

    private Nz() {}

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
