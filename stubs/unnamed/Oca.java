package unnamed;

/** Stand-in for an ads SDK internal. */
public class Oca {
    public Oca(Iba p0) {}
}
