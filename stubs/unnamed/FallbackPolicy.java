package unnamed;

/** Stand-in for an ads SDK internal. */
public class FallbackPolicy {
    public Controller getController() { return null; }
    public Object getWebView() { return null; }
    public void put(String p0, Object p1) { }
    public RequestRunner runner() { return null; }
    public static class Controller {
        public void handleClose() { }
    }
}
