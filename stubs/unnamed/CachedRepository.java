package unnamed;

/** Stand-in for an ads SDK internal. */
public class CachedRepository {
    public CachedRepository(Object p0) {}
}
