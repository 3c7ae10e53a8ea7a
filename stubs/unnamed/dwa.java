package unnamed;

/** Stand-in for an ads SDK internal. */
public class dwa {
    public dwa(byte[] p0) {}
}
