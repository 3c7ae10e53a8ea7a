package unnamed;

/** Stand-in for an AppCompat internal (SearchView's suggestions adapter). */
public class SuggestionsListAdapter extends CursorListAdapter {
}
