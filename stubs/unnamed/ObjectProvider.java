package unnamed;

/** Stand-in for the ads SDK's internal copy of Dagger's Factory. */
public interface ObjectProvider {
    Object get();
}
