package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdSdkClient {
    public AdSdkClient(Object p0) {}
    public void configure(Object p0) { }
}
