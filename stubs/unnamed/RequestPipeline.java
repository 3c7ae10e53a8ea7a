package unnamed;

import com.google.android.gms.internal.ads.zzaok;

/** Stand-in for an ads SDK internal. */
public class RequestPipeline {
    public Provider2<RequestHandler> handlerProvider;
    public interface RequestHandler {
        ResultFuture handle(zzaok p0);
    }
}
