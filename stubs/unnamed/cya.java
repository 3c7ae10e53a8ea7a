package unnamed;

/** Stand-in for an ads SDK internal. */
public class cya {
    public static cya REQUEST_DID_PROCESS_RESPONSE;
    public static cya REQUEST_FAILED_TO_PROCESS_RESPONSE;
    public static cya REQUEST_WILL_PROCESS_RESPONSE;
}
