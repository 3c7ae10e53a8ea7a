package unnamed;

import java.util.Set;

public final class ListenerSet extends QS<tT> {
    public ListenerSet(Set<BT<tT>> set) {
        super(set);
    }

    public final void dispatchStart() {
        a(zT.a);
    }

    public final void dispatchStop() {
        a(zU::a);
    }
}
