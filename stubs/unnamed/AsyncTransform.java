package unnamed;

/** Stand-in for an ads SDK internal. */
public interface AsyncTransform {
    FutureResult apply(Object p0);
}
