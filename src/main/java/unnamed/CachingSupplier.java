/*
 * Wraps a signal source and reuses its last future until a time-to-live passes, so calls within
 * that window share one delegate request. The entry lives in an AtomicReference. Its read and its
 * replacement are separate steps, so each caller that sees a missing or expired entry calls the
 * delegate and stores its own entry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CachingSupplier<S extends Signal<?>> implements SignalSource<S> {

    public final SignalSource<S> delegate;

    public final long ttlMillis;

    public final AtomicReference<ExpiringEntry<S>> cached = new AtomicReference<>();

    public final TimeSource clock;

    public CachingSupplier(SignalSource<S> signalSource, long j, TimeSource timeSource) {
        this.clock = timeSource;
        this.delegate = signalSource;
        this.ttlMillis = j;
    }

    @Override
    public final ResultFuture<S> produce() {
        ExpiringEntry entry = this.cached.get();
        // Refreshes when nothing is cached or the expiry time lies before the entry clock's
        // current time. An equal time still counts as valid.
        if (entry == null || entry.expiresAt < ((DefaultTimeSource) entry.clock).currentMillis()) {
            entry = new ExpiringEntry<>(this.delegate.produce(), this.ttlMillis, this.clock);
            this.cached.set(entry);
        }
        return entry.future;
    }
}
