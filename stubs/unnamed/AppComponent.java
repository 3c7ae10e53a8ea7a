package unnamed;

import android.content.Context;
import android.os.HandlerThread;

/** Stand-in for an ads SDK internal (its shared singletons). */
public class AppComponent {
    public static AppComponent instance;
    public HandlerThread looperProvider;
    public AppState appState;
    public DeviceInfo deviceInfo;
    public SignalReporter signalReporter;
    public static class SignalReporter {
        public void report(Context p0, Object p1, String p2, Object p3) { }
    }
}
