package unnamed;

import android.os.Bundle;

/** Stand-in for a Firebase measurement internal. */
public class tLa {
    public Object a_3;
    public uLa c;
    public static void a(tLa p0, Object p1, boolean p2) { }
    public static void a(uLa p0, Bundle p1, boolean p2) { }
    public Object k() { return null; }
    public WKa o() { return null; }
    public FJa p() { return null; }
    public yLa q() { return null; }
    public Object t() { return null; }
}
