package unnamed;

/** Stand-in for an ads SDK internal. */
public class TaskDispatcher {
    public void dispatch(Runnable p0) { }
}
