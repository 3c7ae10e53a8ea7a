package unnamed;

/** Stand-in for an ads SDK internal. */
public class DefaultTimeSource extends TimeSource {
    public int currentMillis() { return 0; }
}
