package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Stand-in for an ads SDK internal. */
public class ResultFuture<T> extends FutureResult<T> implements Future<T> {
    public static class Settable {
        public void addListener(Runnable listener, Executor executor) {}
        public boolean setException(Throwable error) { return false; }
    }

    public Settable delegate;

    public static void checkResult(Object result) {}

    @Override public boolean cancel(boolean interrupt) { return false; }
    @Override public boolean isCancelled() { return false; }
    @Override public boolean isDone() { return false; }
    /**
     * Returns null at once, where a Future's get waits until a result is ready.
     */
    @Override public T get() { return null; }
    @Override public T get(long timeout, TimeUnit unit) { return null; }
}
