package unnamed;

import java.util.Iterator;

/**
 * This does not extend java.lang.Iterable, so it cannot be used in a for-each loop.
 */
public interface TypedIterable<T> {
    /**
     * Returns an iterator over the elements in this iterable.
     */
    Iterator<T> iterator();
}
