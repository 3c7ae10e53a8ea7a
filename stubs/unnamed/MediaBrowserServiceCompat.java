package unnamed;

import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import java.util.HashMap;

/** Stand-in for androidx.media's MediaBrowserServiceCompat internals (hidden in the real class). */
public class MediaBrowserServiceCompat {
    public final HashMap<IBinder, b> c = new HashMap<>();
    public void a(String p0, b p1, ResultReceiver p2) { }
    public static class b { }
    public static class i {
        public MediaBrowserServiceCompat this$0;
    }
    public interface j { }
    public static class k implements j {
        public IBinder a() { return null; }
    }
}
