/*
 * Broadcasts start or stop to its set through the inherited a, with zT.a or zU::a as the callback.
 */
package unnamed;

import java.util.Set;

public class ListenerSet<T> extends QS<T> {
    public ListenerSet(Set<KeyEntry<T>> set) {
        super(set);
    }

    public final void dispatchStart() {
        a(zT.a);
    }

    public final void dispatchStop() {
        a(zU::a);
    }
}
