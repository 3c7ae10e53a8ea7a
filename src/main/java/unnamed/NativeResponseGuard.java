/*
 * Future transform that passes the stored result future through when the incoming value is
 * non-null. Otherwise it returns a failed future carrying an ad load exception with code 0.
 */
package unnamed;

public final class NativeResponseGuard implements FutureTransform {
    public final ResultFuture result;

    public NativeResponseGuard(ResultFuture resultFuture) {
        this.result = resultFuture;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        ResultFuture future = this.result;
        return obj != null ? future : new ResultFutures.Failed<>(new AdLoadException("Retrieve required value in native ad response failed.", 0));
    }
}
