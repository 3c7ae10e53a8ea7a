/*
 * Future transform that reports the incoming throwable and then returns a future completed with
 * null.
 */
package unnamed;

public final class ErrorFallback implements FutureTransform {

    public final ErrorReporter errorReporter;
    public ErrorFallback(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        // The input must be a Throwable, or the cast throws ClassCastException.
        errorReporter.report((Throwable) obj);
        return AdsHelper.completedFuture(null);
    }
}
