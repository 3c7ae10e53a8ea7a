package unnamed;

/** Stand-in for an ads SDK internal. */
public interface EventCallback {
    void onEvent(ResultEvent p0);
}
