package unnamed;

/** Stand-in for an ads SDK internal. */
public class ProviderHolder {
    public ProviderHolder.SessionComponent session;
    public static class SessionComponent {
        public SessionConfig getConfig() { return null; }
    }
}
