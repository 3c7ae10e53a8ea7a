/*
 * Provider for a set of signal-client entries gated on a JSON config. With no config the set is
 * empty; otherwise it holds a single KeyEntry pairing the client with its executor.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class TaskSetFactory implements ObjectProvider {
  public final Provider2<SignalClient> clientProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<JSONObject> configProvider;

  public TaskSetFactory(Provider2<SignalClient> clientProvider,
      Provider2<Executor> executorProvider, Provider2<JSONObject> configProvider) {
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    // All three providers are read before the check, so the client and executor are obtained even
    // when the config turns out to be null.
    SignalClient client = this.clientProvider.get();
    Executor executor = this.executorProvider.get();
    JSONObject config = this.configProvider.get();
    Set set;
    // Only the config's presence matters; its contents are not passed into the entry.
    if (config == null) {
      set = Collections.emptySet();
    } else {
      set = Collections.singleton(new KeyEntry<SignalClient>(client, executor));
    }

    Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }

  public static TaskSetFactory create(Provider2<SignalClient> clientProvider,
      Provider2<Executor> executorProvider, Provider2<JSONObject> configProvider) {
    return new TaskSetFactory(clientProvider, executorProvider, configProvider);
  }
}
