package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdRequestOptions {
    public int clientType;
    public Object clientVersion;
    public Object versionCode;
}
