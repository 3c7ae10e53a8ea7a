package unnamed;

/** Stand-in for an ads SDK internal. */
public class ErrorReporter {
    public void report(Throwable p0) { }
}
