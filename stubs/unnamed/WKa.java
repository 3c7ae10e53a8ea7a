package unnamed;

import android.os.Bundle;

/** Stand-in for a Firebase measurement internal. */
public class WKa {
    public tLa.Host a_3;
    public void a(String p0, String p1, Object p2, Bundle p3) { }
    public void h() { }
}
