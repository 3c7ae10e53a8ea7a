/*
 * Implements ValueHolder over a value given at construction and kept in a final field, so getValue
 * returns the same reference every time.
 */
package unnamed;

import java.io.Serializable;

/**
 * Holds a value that is already available.
 */
public final class ConstantValue<T> implements ValueHolder<T>, Serializable {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // String.valueOf prints a null value as "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
