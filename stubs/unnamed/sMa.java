package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class sMa {
    public static boolean e(Object p0, Object p1) { return false; }
}
