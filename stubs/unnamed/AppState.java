package unnamed;

/** Stand-in for an ads SDK internal. */
public class AppState {
    public Object context;
    public Object versionInfo;
}
