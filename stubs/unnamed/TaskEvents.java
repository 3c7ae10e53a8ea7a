package unnamed;

/** Stand-in for an ads SDK internal. */
public class TaskEvents {
    public Object failureEvent;
    public Object startEvent;
    public Object successEvent;
}
