package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdsHelper {
    public static void checkNotNull(Object p0, String p1) { }
    public static ResultFuture completedFuture(Object p0) { return null; }
    public static void warn(String p0) { }
}
