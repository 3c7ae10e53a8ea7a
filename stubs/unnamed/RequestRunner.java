package unnamed;

/** Stand-in for an ads SDK internal. */
public class RequestRunner {
    public void execute(Object p0, Object p1, Object p2, Object p3, Object p4, boolean p5, Object p6, Object p7, Object p8, Object p9) { }
}
