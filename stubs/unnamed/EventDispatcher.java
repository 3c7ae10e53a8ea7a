package unnamed;

/** Stand-in for an ads SDK internal. */
public class EventDispatcher {
    public void dispatch(ResultEvent p0) { }
}
