package unnamed;

/** Stand-in for an ads SDK internal. */
public class NetworkAdController {
    public NetworkAdController(Object p0, Object p1, Object p2, Object p3, Object p4) {}
}
