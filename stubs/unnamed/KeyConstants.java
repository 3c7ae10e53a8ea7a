package unnamed;

/** Stand-in for an ads SDK internal. */
public class KeyConstants {
    public static java.util.concurrent.Executor DEFAULT;
    public static java.util.concurrent.Executor KEY_SOCIAL_CACHE;
    public static TaskExecutor executor;
    public static java.util.concurrent.Executor primaryHandler;
    public static java.util.concurrent.Executor secondaryHandler;
}
