package unnamed;

/** Stand-in for an ads SDK internal. */
public class EventRecorder {
    public void record(Object p0) { }
}
