package unnamed;

/** Stand-in for an ads SDK internal. */
public class ByteSequence {
    public static ByteSequence EMPTY;
}
