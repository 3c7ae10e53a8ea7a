package unnamed;

/** Stand-in for an ads SDK internal. */
public class AddCallbackTask {
    public AddCallbackTask(WebEngineController p0, String p1, MessageHandler<Object> p2) {}
}
