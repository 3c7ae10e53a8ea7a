package unnamed;

/** Stand-in for an ads SDK internal. */
public class Session {
    public Session(SessionConfig p0, Handler2 p1, Clock p2) {}
}
