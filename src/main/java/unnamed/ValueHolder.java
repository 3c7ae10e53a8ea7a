package unnamed;

/**
 * A simple container for a single value.
 */
public interface ValueHolder<T> {
    /**
     * Gets the value.
     *
     * @return the value
     */
    T getValue();
}
