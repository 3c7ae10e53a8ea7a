/*
 * Fires onReady at most once and onDone at most once, and the config type decides what triggers
 * onReady. For type 1, onReady waits for an event whose changedTo is true. For any other type, the
 * first onStop fires it. onDone fires on the first such event whatever the type.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReadyGate implements LifecycleListener, EventListener {
    public final NetworkResponse config;
    public final ReadyCallback onReady;
    public final Runnable2 onDone;
    /**
     * compareAndSet on these flags makes each trigger one-shot, even when calls arrive from
     * different threads.
     */
    public final AtomicBoolean startedOnce = new AtomicBoolean();
    public final AtomicBoolean finishedOnce = new AtomicBoolean();

    public ReadyGate(NetworkResponse config, ReadyCallback onReady, Runnable2 onDone) {
        this.config = config;
        this.onReady = onReady;
        this.onDone = onDone;
    }

    @Override
    public final synchronized void onStop() {
        if (config.type != 1 && startedOnce.compareAndSet(false, true)) {
            onReady.trigger();
        }
    }

    @Override
    public final void onEvent(PlaybackState event) {
        boolean isOnline = event.changedTo;
        if (config.type == 1 && isOnline && startedOnce.compareAndSet(false, true)) {
            onReady.trigger();
        }
        if (isOnline && finishedOnce.compareAndSet(false, true)) {
            onDone.trigger();
        }
    }
}
