package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal (a listener paired with the executor it runs on). */
public class KeyEntry<T> {
    public final T listener;
    public final Executor executor;

    public KeyEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
