package unnamed;

/** Stand-in for an ads SDK internal. */
public class BaseTask {
    public BaseTask(ParentTask p0) {}
    public void start() { }
}
