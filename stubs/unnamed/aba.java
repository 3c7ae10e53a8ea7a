package unnamed;

/** Stand-in for an ads SDK internal. */
public class aba extends Oca {
    public aba(Iba p0) { super(p0); }
}
