package unnamed;

/** Stand-in for an ads SDK internal. */
public interface FutureTransform {
    ResultFuture apply(Object p0);
}
