package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdModule {
    public AdModule(Object p0) {}
}
