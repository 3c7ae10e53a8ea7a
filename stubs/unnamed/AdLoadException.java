package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdLoadException extends Exception {
    public AdLoadException(String message, int code) {
        super(message);
    }
}
