package unnamed;

/** Stand-in for AppCompat's SearchView internals (its hidden suggestions adapter field). */
public class SearchView {
    public CursorListAdapter P;
}
