package unnamed;

/** Stand-in for an ads SDK internal. */
public interface qla<T, U> {
    Object apply(T input);
}
