package unnamed;

/** Stand-in for an ads SDK internal. */
public class Ela<T> {
    public void a(Object p0) { }
}
