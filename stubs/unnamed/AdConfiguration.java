package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdConfiguration {
    public AdConfiguration(AdRequestBundle p0, NetworkResponse p1, Object p2) {}
}
