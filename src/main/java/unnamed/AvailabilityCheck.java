/*
 * Singleton verifier that accepts an integer only when the shared code table finds an entry for
 * it.
 */
package unnamed;

public final class AvailabilityCheck implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new AvailabilityCheck();

    @Override
    public final boolean isValid(int i) {
        return CodeTable.lookup.find(i) != null;
    }
}
