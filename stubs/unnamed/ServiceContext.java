package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class ServiceContext {
    public ThreadConfig mainThreads;
    public RemoteConfigComponent remoteConfig;
    public AnalyticsComponent analytics;
    public static void checkStateNotNull(Object p0) { }
    public Controller getController() { return null; }
    public EventLogger getLogger() { return null; }
    public ConfigComponent getConfig() { return null; }
    public DatabaseComponent getDatabase() { return null; }
    public StorageComponent getStorage() { return null; }
    public SessionComponent getSession() { return null; }
    public NetworkComponent getNetwork() { return null; }
    public static class Controller {
        public void start() { }
        public void stop() { }
    }
}
