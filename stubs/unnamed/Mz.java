package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class Mz {
    public long a() { return 0; }
}
