package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdEventSink {
    public void sendEvent(String p0, EventParams p1) { }
}
