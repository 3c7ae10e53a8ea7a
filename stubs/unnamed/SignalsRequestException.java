package unnamed;

/** Stand-in for an ads SDK internal. */
public class SignalsRequestException extends Exception {
    public SignalsRequestException(int p0) {}
}
