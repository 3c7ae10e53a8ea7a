package unnamed;

/** Stand-in for an ads SDK internal. */
public class SignalsRequestException {
    public SignalsRequestException(int p0) {}
}
