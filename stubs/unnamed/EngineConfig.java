package unnamed;

import android.content.Context;
import com.google.android.gms.internal.ads.zzawv;
import java.util.concurrent.Executor;

/** Stand-in for an ads SDK internal. */
public class EngineConfig {
    public static Context getContext(EngineConfig p0) { return null; }
    public static Executor getExecutor(EngineConfig p0) { return null; }
    public static void getOptions(EngineConfig p0) { }
    public static SessionInfo getSession(EngineConfig p0) { return null; }
    public static zzawv getSettings(EngineConfig p0) { return null; }
    public static SignalCollector getSignalCollector(EngineConfig p0) { return null; }
}
