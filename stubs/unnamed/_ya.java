package unnamed;

/** Stand-in for an ads SDK internal (its flag values). */
public class _ya {
    public static final _ya a = new _ya();
    public final _ya g = this;
    public <T> T a(FAa<T> p0) { return null; }
}
