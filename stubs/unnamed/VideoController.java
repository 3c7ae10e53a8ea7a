package unnamed;

import android.os.RemoteException;

/** Stand-in for an ads SDK internal. */
public class VideoController {
    public float getAspectRatio() throws RemoteException { return 0f; }
}
