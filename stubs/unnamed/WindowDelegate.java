package unnamed;

/** Stand-in for an AppCompat internal. */
public class WindowDelegate {
    public int adjustTopInset(int p0) { return 0; }
}
