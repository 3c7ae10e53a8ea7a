package unnamed;

/** Stand-in for a Firebase measurement internal. */
public interface ValueVerifier {
    boolean isValid(int p0);
}
