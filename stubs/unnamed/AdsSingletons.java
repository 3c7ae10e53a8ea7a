package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdsSingletons {
    public static final AdsSingletons instance = new AdsSingletons();
    public final ConfigFlags.Values flagValues = new ConfigFlags.Values();
}
