package unnamed;

/** Stand-in for an ads SDK internal. */
public class AY {
    public AY(cya p0, cya p1, cya p2) {}
}
