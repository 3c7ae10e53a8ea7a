package unnamed;

/** Stand-in for an ads SDK internal. */
public interface ImpressionListener {
    default void onImpression() {}
    default void trackImpression() {}
}
