package unnamed;

/** Stand-in for an ads SDK internal. */
public class uM {
    public static int a(uM p0) { return 0; }
    public static void a(uM p0, int p1) { }
    public void requestLayout() { }
}
