package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ConfigFlags.Values flags = new ConfigFlags.Values();
}
