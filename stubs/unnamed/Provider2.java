package unnamed;

/** Stand-in for the ads SDK's internal copy of javax.inject.Provider. */
public interface Provider2<T> {
    T get();
}
