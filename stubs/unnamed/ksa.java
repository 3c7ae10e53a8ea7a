package unnamed;

/** Stand-in for an ads SDK internal. */
public class ksa<T> {
    public Iba get() { return null; }
}
