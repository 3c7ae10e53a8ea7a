package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdapterLoadListener {
    public AdapterLoadListener(NetworkAdapter p0) {}
}
