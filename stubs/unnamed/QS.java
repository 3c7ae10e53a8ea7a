package unnamed;

import java.util.Set;

/** Stand-in for the ads SDK's listener-set base (listeners each with their executor). */
public class QS<T> {
    public interface Action<T> {
        void apply(T listener);
    }

    public QS(Set<KeyEntry<T>> listeners) {}
    public void a(Action<T> action) {}
    public void dispatch(Action<T> action) {}
    public void forEachListener(Action<T> action) {}
}
