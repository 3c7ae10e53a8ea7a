package unnamed;

/**
 * Stand-in for the ads SDK's internal copy of Dagger's Preconditions (null checks of provided
 * values), with the SDK's future and log helpers that share its short name.
 */
public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static <T> FutureResult<T> immediateFuture(T value) { return new FutureResult<>(); }

    public static void logError(String message, Exception error) {}
}
