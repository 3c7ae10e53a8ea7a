/*
 * Drives a JavaScript engine held as a future. initialize builds that future; evaluate,
 * addCallback, removeCallback, dispatch and release attach work that runs on the executor once it
 * completes. The engine field is the shared state, and every method that reads or writes it is
 * synchronized on the controller. Calls made before initialize or after release find engine null,
 * so evaluate yields a future of null and the others do nothing; initialize must therefore come
 * first.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzawv;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class WebEngineController {
    public final Context context;
    public final Executor executor;
    public final SignalCollector signalCollector;
    public final zzawv settings;
    public final SessionInfo session;
    public final ListenerRegistry pool;
    public final JsBridge bridge;

    public ListenableTask<FallbackPolicy> engine;

    public WebEngineController(EngineConfig config) {
        this.context = EngineConfig.getContext(config);
        this.executor = EngineConfig.getExecutor(config);
        this.signalCollector = EngineConfig.getSignalCollector(config);
        this.settings = EngineConfig.getSettings(config);
        this.session = EngineConfig.getSession(config);
        this.bridge = new JsBridge(null);
        EngineConfig.getOptions(config);
        this.pool = new ListenerRegistry();
    }

    /**
     * Maps the engine future through EvaluateFunction with the function string and the JSON
     * argument, on this.executor.
     */
    public final synchronized ListenableTask<JSONObject> evaluate(String functionString, JSONObject json) {
        if (this.engine == null) {
            return AdsUtils.immediateFuture(null);
        }
        return FutureUtils.transform(this.engine, new EvaluateFunction(this, functionString, json), this.executor);
    }

    public final synchronized void addCallback(String name, MessageHandler<Object> handler) {
        if (this.engine != null) {
            AdsUtils.addCallback(this.engine, new AddCallbackTask(this, name, handler), this.executor);
        }
    }

    public final synchronized void removeCallback(String name, MessageHandler<Object> handler) {
        if (this.engine != null) {
            AdsUtils.addCallback(this.engine, new RemoveCallbackTask(this, name, handler), this.executor);
        }
    }

    public final synchronized void dispatch(String name, Map<String, ?> arguments) {
        if (this.engine != null) {
            AdsUtils.addCallback(this.engine, new DispatchTask(this, name, arguments), this.executor);
        }
    }

    public final synchronized void initialize() {
        Context context = this.context;
        zzawv settings = this.settings;
        // The engine source is read from the JAVASCRIPT_ENGINE_SOURCE flag and passed to
        // WebViewCreator.
        ConfigFlag<String> flag = ConfigFlags.JAVASCRIPT_ENGINE_SOURCE;
        String string = AdsSingletons.instance.flagValues.get(flag);
        SignalCollector signalCollector = this.signalCollector;
        SessionInfo session = this.session;
        // Two stages starting from an immediate null future: WebViewCreator runs on
        // KeyConstants.executor, then EngineInitializer runs on this.executor with its result.
        this.engine = FutureUtils.transform(FutureUtils.transform(AdsUtils.immediateFuture((Object) null), new WebViewCreator(context, signalCollector, settings, session, string), KeyConstants.executor), new EngineInitializer(this), this.executor);
        // Failures of the whole chain are reported under this label.
        AdsUtils.reportFailures(this.engine, "NativeJavascriptExecutor.initializeEngine");
    }

    /**
     * Not synchronized itself, but registration goes through the synchronized addCallback with the
     * handler wrapped in a WeakCallback holding the reference.
     */
    public final <T> void addWeakCallback(WeakReference<T> reference, String name, MessageHandler<T> handler) {
        this.addCallback(name, new WeakCallback(this, reference, name, handler, null));
    }

    public final synchronized void release() {
        if (this.engine != null) {
            // The release task is queued on the current engine before the field is cleared, so it
            // still runs when that future completes, while later calls see null.
            AdsUtils.addCallback(this.engine, new ReleaseTask(this), this.executor);
            this.engine = null;
        }
    }
}
