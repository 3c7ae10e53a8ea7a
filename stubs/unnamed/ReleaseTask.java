package unnamed;

/** Stand-in for an ads SDK internal. */
public class ReleaseTask {
    public ReleaseTask(WebEngineController p0) {}
}
