package unnamed;

/** Stand-in for an ads SDK internal. */
public class Runnable2 {
    public void trigger() { }
}
