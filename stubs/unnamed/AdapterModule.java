package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterModule {
    public AdapterModule(AdapterWrapper p0) {}
}
