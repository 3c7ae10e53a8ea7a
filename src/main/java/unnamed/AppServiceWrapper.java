/*
 * Adapts a ServiceContext into a lifecycle component. onStart and onStop forward to the context's
 * controller, and the getters hand out the context's components. Most getters call the matching
 * context getter. getRemoteConfig and getAnalytics instead read the field directly after passing
 * it to ServiceContext.checkStateNotNull, so they depend on the context having set that field
 * first.
 */
package unnamed;

public class AppServiceWrapper extends ServiceComponent implements LifecycleComponent {

    public AppServiceWrapper(ServiceContext serviceContext) {
        super(serviceContext);
        // The context is null-checked again after being passed to super, because every method
        // below dereferences serviceContext.
        Preconditions.checkNotNull(serviceContext);
    }

    @Override
    public void onStart() {
        // The controller is fetched through getController() on every lifecycle call rather than
        // held in a field here.
        serviceContext.getController().start();
    }

    @Override
    public void onStop() {
        serviceContext.getController().stop();
    }

    public void abort() {
        serviceContext.getLogger();
        throw null;
    }

    public void initialize() {
        ThreadConfig mainThreads = this.serviceContext.mainThreads;
    }

    public ConfigComponent getConfig() {
        return this.serviceContext.getConfig();
    }

    public DatabaseComponent getDatabase() {
        return this.serviceContext.getDatabase();
    }

    public StorageComponent getStorage() {
        return this.serviceContext.getStorage();
    }

    public SessionComponent getSession() {
        return this.serviceContext.getSession();
    }

    public NetworkComponent getNetwork() {
        return this.serviceContext.getNetwork();
    }

    public RemoteConfigComponent getRemoteConfig() {
        ServiceContext.checkStateNotNull(this.serviceContext.remoteConfig);
        return this.serviceContext.remoteConfig;
    }

    public AnalyticsComponent getAnalytics() {
        ServiceContext.checkStateNotNull(this.serviceContext.analytics);
        return this.serviceContext.analytics;
    }
}
