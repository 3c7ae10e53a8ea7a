package unnamed;

/** Stand-in for an ads SDK internal. */
public interface EventListener {
    void onEvent(PlaybackState p0);
    void onStop();
}
