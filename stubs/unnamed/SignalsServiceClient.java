package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzaok;

/** Stand-in for an ads SDK internal (its signals service connection). */
public class SignalsServiceClient {
    public SignalsServiceClient(Context p0, Looper p1, SignalsTaskBase p2, SignalsTaskBase p3) {}
    public void connect() { }
    public Api getService() { return null; }
    public static class Api {
        public void requestSignals(zzaok p0, SignalsCallback p1) throws RemoteException { }
    }
}
