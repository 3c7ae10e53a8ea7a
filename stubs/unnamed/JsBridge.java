package unnamed;

/** Stand-in for an ads SDK internal. */
public class JsBridge {
    public JsBridge(Object p0) {}
}
