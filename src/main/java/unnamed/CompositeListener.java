/*
 * Forwards onStop to each listener in the wrapped set, so the whole set can be registered as one
 * lifecycle listener.
 */
package unnamed;

import java.util.Set;

public final class CompositeListener extends ListenerSet<LifecycleListener> implements LifecycleListener {
    public CompositeListener(Set<KeyEntry<LifecycleListener>> listeners) {
        super(listeners);
    }

    @Override
    public final void onStop() {
        forEachListener(LifecycleListener::onStop);
    }
}
