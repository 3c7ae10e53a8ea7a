/*
 * Holds a required time source together with a mutable last-timestamp field that starts at zero.
 */
package unnamed;

public final class CachedSample {
    public long lastTimestamp;
    public final TimeSource source;

    public CachedSample(TimeSource timeSource) {
        Preconditions.checkNotNull(timeSource);
        this.source = timeSource;
    }
}
