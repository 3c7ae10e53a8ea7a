package unnamed;

import android.os.RemoteException;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class AdsUtils {
    public static void addCallback(ListenableTask task, Object callback, Executor executor) {}
    public static ListenableTask immediateFuture(Object value) { return new ListenableTask<>(); }
    public static void logException(String message, RemoteException error) {}
    public static void reportFailures(ListenableTask task, String name) {}
}
