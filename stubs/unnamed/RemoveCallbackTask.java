package unnamed;

/** Stand-in for an ads SDK internal. */
public class RemoveCallbackTask {
    public RemoveCallbackTask(WebEngineController p0, String p1, MessageHandler<Object> p2) {}
}
