package unnamed;

/** Stand-in for an ads SDK internal. */
public interface TimerTarget extends TimeoutCallback {
}
