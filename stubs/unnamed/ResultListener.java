package unnamed;

import android.os.Bundle;

/** Stand-in for an ads SDK internal. */
public interface ResultListener {
    void onResult(String p0, Bundle p1);
}
