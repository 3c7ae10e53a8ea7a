package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdDataWrapper {
    public AdDataWrapper(Object p0) {}
}
