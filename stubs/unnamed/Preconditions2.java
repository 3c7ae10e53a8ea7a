package unnamed;

/** Stand-in for an ads SDK internal. */
public class Preconditions2 {
    public static AppBindingPolicy provideBinding(Object p0, Object p1, String p2) { return null; }
}
