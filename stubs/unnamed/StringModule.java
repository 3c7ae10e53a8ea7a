package unnamed;

/** Stand-in for an ads SDK internal. */
public class StringModule {
    public String provideString() { return null; }
}
