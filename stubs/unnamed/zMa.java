package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class zMa {
    public boolean q(Object p0) { return false; }
}
