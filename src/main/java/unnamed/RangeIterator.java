package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class RangeIterator implements Iterator, ReadOnlyMarker {
	// Returns the current value and advances by the step; the last value is returned only once.
	@Override
	public Object next() {
		IntStepIterator iterator = (IntStepIterator)this;
		int current = iterator.nextValue;
		if (current == iterator.last) {
			if (!iterator.hasMore) {
				throw new NoSuchElementException();
			}
			iterator.hasMore = false;
		} else {
			iterator.nextValue = iterator.step + current;
		}
		return current;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
