package unnamed;

/** Stand-in for an ads SDK internal. */
public class ExpiringEntry<T> {
    public ExpiringEntry(ResultFuture<T> p0, long p1, TimeSource p2) {}
    public DefaultTimeSource clock;
    public int expiresAt;
    public ResultFuture<T> future;
}
