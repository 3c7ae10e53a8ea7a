package unnamed;

/** Stand-in for an ads SDK internal. */
public class SignalsCallback {
    public SignalsCallback(RemoteSignalsClientTask p0) {}
}
