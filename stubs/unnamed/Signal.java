package unnamed;

/** Stand-in for an ads SDK internal. */
public interface Signal<T> {
    void writeTo(Object p0);
}
