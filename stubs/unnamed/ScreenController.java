package unnamed;

/** Stand-in for an ads SDK internal. */
public class ScreenController {
    public SessionRef session;
    public ScreenView getView() { return null; }
    public void prepare() { }
    public void update(boolean p0, boolean p1) { }
    public static class SessionRef {
        public Object source;
    }
    public interface ScreenView {
        void show(Object p0);
    }
}
