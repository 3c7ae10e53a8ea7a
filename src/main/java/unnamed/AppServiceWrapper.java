package unnamed;

/**
 * Exposes the components held by the shared ServiceContext. start and stop are forwarded to its
 * controller.
 */
public class AppServiceWrapper extends ServiceComponent implements LifecycleComponent {

    public AppServiceWrapper(ServiceContext studioEvents) {
        super(studioEvents);
        // The context is null-checked again after being passed to super, because every method
        // below dereferences studioEvents.
        Preconditions.checkNotNull(studioEvents);
    }

    @Override
    public void onStart() {
        studioEvents.getController().start();
    }

    @Override
    public void onStop() {
        studioEvents.getController().stop();
    }

    public void abort() {
        studioEvents.getLogger();
        throw null;
    }

    public void initialize() {
        ThreadConfig mainThreads = this.studioEvents.mainThreads;
    }

    public ConfigComponent getConfig() {
        return this.studioEvents.getConfig();
    }

    public DatabaseComponent getDatabase() {
        return this.studioEvents.getDatabase();
    }

    public StorageComponent getStorage() {
        return this.studioEvents.getStorage();
    }

    public SessionComponent getSession() {
        return this.studioEvents.getSession();
    }

    public NetworkComponent getNetwork() {
        return this.studioEvents.getNetwork();
    }

    /**
     * Unlike the plain delegating getters above, this passes the field through checkStateNotNull
     * before returning it.
     */
    public RemoteConfigComponent getRemoteConfig() {
        ServiceContext.checkStateNotNull(this.studioEvents.remoteConfig);
        return this.studioEvents.remoteConfig;
    }

    public AnalyticsComponent getAnalytics() {
        ServiceContext.checkStateNotNull(this.studioEvents.analytics);
        return this.studioEvents.analytics;
    }
}
