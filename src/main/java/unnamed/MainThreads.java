/*
 * Helper that reports whether the calling thread is the main thread. The constructor ignores its
 * context.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class MainThreads {

    public MainThreads(Context context) {

    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it is reported as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
