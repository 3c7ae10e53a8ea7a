/*
 * Injection factory that returns the string module's provided value and rejects null with the
 * standard provides-method check.
 */
package unnamed;

public final class StringFactory implements ValueFactory {

    public final StringModule stringModule;

    public StringFactory(StringModule stringModule) {
        this.stringModule = stringModule;
    }

    @Override
    public final Object get() {
        String value = stringModule.provideString();
        // The check runs before the return, so a null value fails with this message and is never
        // returned.
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
