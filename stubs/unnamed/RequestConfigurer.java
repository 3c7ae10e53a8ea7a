package unnamed;

/** Stand-in for an ads SDK internal. */
public class RequestConfigurer {
    public RequestConfigurer(int p0, String p1, AdRequestOptions p2, String p3) {}
}
