package unnamed;

/** Stand-in for an ads SDK internal. */
public interface TaskStateListener {
    void onTaskFailed(TaskKey p0, String p1, Throwable p2);
    void onTaskQueued(TaskKey p0, String p1);
    void onTaskStarted(TaskKey p0, String p1);
    void onTaskSucceeded(TaskKey p0, String p1);
}
