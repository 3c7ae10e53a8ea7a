package unnamed;

/** Stand-in for an ads SDK internal. */
public class ResultFutures {
    public static class Failed<T> extends ResultFuture<T> {
        public Failed(Throwable error) {}
    }
}
