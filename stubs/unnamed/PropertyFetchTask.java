package unnamed;

/** Stand-in for a Firebase measurement internal. */
public class PropertyFetchTask {
    public PropertyFetchTask(SessionComponent p0, java.util.concurrent.atomic.AtomicReference p1, String p2, String p3, String p4, boolean p5, com.google.android.gms.measurement.internal.zzn p6) {}
}
