package unnamed;

import com.google.android.gms.internal.ads.zzaok;
import java.util.concurrent.Future;

/** Stand-in for an ads SDK internal. */
public class tZ {
    public Loader c;
    public interface Loader {
        Future a(zzaok p0);
    }
}
