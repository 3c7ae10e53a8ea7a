/*
 * Future transform that ignores its incoming value. It asks the owner pipeline's handler provider
 * for a handler and gives it the request captured at construction, returning that handler's
 * future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaok;

public final class RequestChainer implements FutureTransform {
    public final RequestPipeline owner;
    public final zzaok request;

    public RequestChainer(RequestPipeline requestPipeline, zzaok zzaok) {
        this.owner = requestPipeline;
        this.request = zzaok;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        RequestPipeline owner = this.owner;
        zzaok zzaok = this.request;
        RequestState state = (RequestState)obj;
        return owner.handlerProvider.get().handle(zzaok);
    }
}
