package unnamed;

/** Stand-in for an ads SDK internal. */
public class AQ implements Runnable {
    public AQ(TaskChain p0) {}
    @Override
    public void run() {}
}
