package unnamed;

import android.os.Bundle;

/** Stand-in for an ads SDK internal. */
public class SignalsTaskBase {
    public void onConnected(Bundle p0) { }
}
