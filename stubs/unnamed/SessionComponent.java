package unnamed;

/** Stand-in for an ads SDK internal. */
public class SessionComponent {
    public void checkInitialized() { }
    public void checkOnWorkerThread() { }
    public com.google.android.gms.measurement.internal.zzn createAppInfo(boolean p0) { return null; }
    public void runOnService(Object p0) { }
}
