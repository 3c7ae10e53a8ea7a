/*
 * Provider that creates a ResponseTracker from a context and a NetworkResponse, each read from its
 * provider on every get call.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

public final class ResponseTrackerFactory implements ObjectProvider {
  public final Provider2<Context> contextProvider;
  public final Provider2<NetworkResponse> configProvider;

  public ResponseTrackerFactory(Provider2<Context> contextProvider
      , Provider2<NetworkResponse> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();
    NetworkResponse config = this.configProvider.get();
    // Each tracker is given its own new, empty HashSet, so no two trackers built here receive the
    // same set.
    ResponseTracker tracker = new ResponseTracker(context, new HashSet<>(), config);
    Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
