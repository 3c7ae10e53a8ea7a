package unnamed;

/** Stand-in for an ads SDK internal. */
public class WebViewAdController {
    public WebViewAdController(Object p0, Object p1, Object p2, Object p3) {}
}
