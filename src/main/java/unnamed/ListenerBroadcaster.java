/*
 * Listener set that is itself an ad event listener. onAdEvent forwards the event to its members
 * through the inherited dispatch, calling each member's own onAdEvent.
 */
package unnamed;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerSet<AdEventListener> implements AdEventListener {

    public ListenerBroadcaster(Set<KeyEntry<AdEventListener>> set) {
        super(set);
    }

    @Override
    public final void onAdEvent() {
        dispatch(AdEventListener::onAdEvent);
    }
}
