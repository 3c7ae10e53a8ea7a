package unnamed;

public final class FallbackOnError implements AsyncTransform {
    public final Object fallback;

    public FallbackOnError(Object fallback) {
        this.fallback = fallback;
    }

    // Logs the loading error and completes with the fallback value instead.
    @Override
    public final FutureResult apply(Object error) {
        Object value = this.fallback;
        Preconditions.logError("Error during loading assets.", (Exception)error);
        return Preconditions.immediateFuture(value);
    }
}
