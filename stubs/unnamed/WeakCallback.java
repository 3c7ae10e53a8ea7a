package unnamed;

/** Stand-in for an ads SDK internal. */
public class WeakCallback<T> extends MessageHandler<Object> {
    public WeakCallback(WebEngineController p0, java.lang.ref.WeakReference<T> p1, String p2, MessageHandler<T> p3, Object p4) {}
}
