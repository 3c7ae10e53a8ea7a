package unnamed;

/** Stand-in for an ads SDK internal. */
public class ScreenController {
    public Object session;
    public Object getView() { return null; }
    public void prepare() { }
    public void update(boolean p0, boolean p1) { }
}
