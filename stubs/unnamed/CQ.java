package unnamed;

/** Stand-in for an ads SDK internal. */
public class CQ {
    public CQ(TaskChain p0, Ela<mQ> p1) {}
}
