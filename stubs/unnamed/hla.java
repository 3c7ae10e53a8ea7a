package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class hla {
    public static Lla a(Object p0, qla<mQ,Object> p1, Executor p2) { return null; }
}
