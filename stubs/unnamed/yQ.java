package unnamed;

/** Stand-in for an ads SDK internal. */
public class yQ {
    public yQ(Ela<mQ> p0) {}
}
