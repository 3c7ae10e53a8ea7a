package unnamed;

/** Stand-in for an ads SDK internal. */
public class AL extends cwa {
    public AL(dwa p0, int p1, cwa p2) {}
}
