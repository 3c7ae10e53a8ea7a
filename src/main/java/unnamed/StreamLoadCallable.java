/*
 * Callable that starts the request through the loader's c and blocks on the resulting future for
 * an InputStream, waiting at most the number of seconds read through _ya.a.g.a for PAa.Zc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaok;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class StreamLoadCallable implements Callable {
  public final tZ loader;
  public final zzaok request;

  @Override
  public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
    tZ loaderTask = this.loader;
    zzaok request = this.request;
    Future future = loaderTask.c.a(request);
    FAa aa = PAa.Zc;
    // When the wait runs out, TimeoutException is thrown; a failed task throws ExecutionException.
    // Both pass to the caller.
    return (InputStream) future.get(((Integer) _ya.a.g.a(aa)).intValue(), TimeUnit.SECONDS);
  }

  public StreamLoadCallable(tZ loader, zzaok request) {
    this.loader = loader;
    this.request = request;
  }
}
