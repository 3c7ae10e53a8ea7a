package unnamed;

/** Stand-in for an ads SDK internal. */
public class TimeoutTask implements Runnable {
    public TimeoutTask(PausableTimer timer, Object unused) {}

    @Override
    public void run() {}
}
