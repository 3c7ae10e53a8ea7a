/*
 * Abstract component that exposes an ad cache, ad storage and an event logger for subclasses to
 * supply.
 */
package unnamed;

public abstract class AbstractComponent extends BaseComponent {

    public abstract AdCache getCache();

    public abstract AdStorage getStorage();

    public abstract EventLogger getLogger();
}
