package unnamed;

import android.os.Bundle;

/** Stand-in for a Firebase measurement internal. */
public class tLa {
    public Host a_3;
    public uLa c;
    public static void a(tLa p0, Object p1, boolean p2) { }
    public static void a(uLa p0, Bundle p1, boolean p2) { }
    public Recorder k() { return null; }
    public WKa o() { return null; }
    public FJa p() { return null; }
    public yLa q() { return null; }
    public Timer t() { return null; }
    public static class Host {
        public zMa h;
        public yMa g;
        public Mz o;
    }
    public static class Recorder {
        public void a(Bundle p0, long p1) { }
    }
    public static class Timer {
        public long z() { return 0; }
    }
}
