package unnamed;

/** Stand-in for an ads SDK internal. */
public class ErrorReporting {
    public static Object get(Object p0, Object p1) { return null; }
}
