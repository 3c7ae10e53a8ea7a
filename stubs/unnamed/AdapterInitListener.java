package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterInitListener {
    public AdapterInitListener(AdRequestHandler p0, AdRequestBundle p1, NetworkResponse p2, AdapterWrapper p3) {}
}
