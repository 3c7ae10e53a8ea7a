package unnamed;

/** Stand-in for an ads SDK internal. */
public class zQ implements Runnable {
    public zQ(Ela<mQ> p0) {}
    @Override
    public void run() {}
}
