package unnamed;

/** Stand-in for an ads SDK internal. */
public class ConfigFlag<T> {
    public final T defaultValue;

    public ConfigFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
