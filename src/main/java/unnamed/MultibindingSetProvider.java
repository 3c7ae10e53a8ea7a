/*
 * Dependency-injection provider for a set of event forwarders. On each get it resolves its four
 * providers and then reads the eventForwarding flag. When the flag is on, it returns a one-element
 * set holding a KeyEntry that pairs a new EventForwarder with the executor; otherwise it returns
 * an empty set.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MultibindingSetProvider implements ObjectProvider {
    public final Provider2<String> nameProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<Map<TaskKey, TaskEvents>> handlersProvider;

    public MultibindingSetProvider(Provider2<String> nameProvider, Provider2<Context> contextProvider, Provider2<Executor> executorProvider, Provider2<Map<TaskKey, TaskEvents>> handlersProvider) {
        this.nameProvider = nameProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.handlersProvider = handlersProvider;
    }

    // Provides a single event forwarder when the flag is enabled, otherwise an empty set.
    @Override
    public final Object get() {
        // All four providers are resolved before the flag is read, so they are invoked even when
        // the result is empty.
        String name = this.nameProvider.get();
        Context context = this.contextProvider.get();
        Executor executor = this.executorProvider.get();
        Map<TaskKey, TaskEvents> handlers = this.handlersProvider.get();
        ConfigFlag<Boolean> flag = ConfigFlags.eventForwarding;
        Set single;
        // The flag is read on every get, so successive calls can return different sets.
        if (AdsRuntime.instance.flags.get(flag).booleanValue()) {
            EventReporter reporter = new EventReporter(new Clock(context));
            // The reporter gets its name tag before it is given to the forwarder.
            reporter.register(new NameTag(name));
            EventForwarder forwarder = new EventForwarder(reporter, handlers);
            // The forwarder is paired with the executor from executorProvider.
            single = Collections.singleton(new KeyEntry<>(forwarder, executor));
        } else {
            single = Collections.emptySet();
        }

        // Both branches produce a non-null set, so this check passes for either of them.
        Preconditions.checkNotNull(single, "Cannot return null from a non-@Nullable @Provides method");
        return single;
    }
}
