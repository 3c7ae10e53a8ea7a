package unnamed;

/** Stand-in for an ads SDK internal. */
public class Metadata {
    public Metadata(Object p0, Object p1, Object p2) {}
}
