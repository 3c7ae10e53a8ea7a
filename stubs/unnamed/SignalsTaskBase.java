package unnamed;

import android.os.Bundle;
import com.google.android.gms.internal.ads.zzaok;

/** Stand-in for an ads SDK internal. */
public class SignalsTaskBase {
    public final Object lock = new Object();
    public boolean requested;
    public boolean connected;
    public zzaok request;
    public ResultFuture future;
    public SignalsServiceClient client;
    public void onConnected(Bundle p0) { }
    public void disconnect() { }
}
