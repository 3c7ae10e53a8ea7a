/*
 * Exposes a TypedIterable as a raw Iterable by handing every iterator() call to the wrapped
 * source.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final TypedIterable source;
    
    public IterableWrapper(TypedIterable source) {
        this.source = source;
    }
    
    @Override
    public Iterator iterator() {
        return this.source.iterator();
    }
    
}
