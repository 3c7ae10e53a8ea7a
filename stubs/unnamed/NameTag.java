package unnamed;

/** Stand-in for an ads SDK internal. */
public class NameTag {
    public NameTag(String p0) {}
}
