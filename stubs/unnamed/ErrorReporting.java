package unnamed;

/** Stand-in for an ads SDK internal. */
public class ErrorReporting {
    public static ErrorReporting get(Object p0, Object p1) { return null; }
    public void report(Throwable p0, String p1) { }
}
