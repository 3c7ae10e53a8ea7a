package unnamed;

/** Stand-in for an ads SDK internal. */
public class EventReporter extends EventRecorder {
    public EventReporter(Object p0) {}
    public void register(Object p0) { }
}
