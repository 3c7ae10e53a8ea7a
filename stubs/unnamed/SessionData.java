package unnamed;

/** Stand-in for an ads SDK internal. */
public class SessionData {
    public SessionData(String p0, TokenSource p1, AdData p2) {}
}
