package unnamed;

/** Stand-in for an ads SDK internal (its debug log). */
public class AdUtil {
    public static void logDebug(String p0) { }
}
