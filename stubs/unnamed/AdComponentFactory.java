package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdComponentFactory {
    public AdComponent create(AdConfiguration p0, AdModule p1) { return null; }
}
