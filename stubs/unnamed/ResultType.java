package unnamed;

/** Stand-in for an ads SDK internal. */
public interface ResultType {
    void notifyResult();
}
