package unnamed;

/** Stand-in for an ads SDK internal. */
public class SerializedSignal {
    public SerializedSignal(String p0) {}
}
