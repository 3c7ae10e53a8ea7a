package unnamed;

import java.util.Set;

/** Stand-in for an ads SDK internal (a listener set, as QS). */
public class BaseDispatcher<T> extends QS<T> {
    public BaseDispatcher(Set<KeyEntry<T>> p0) { super(p0); }
}
