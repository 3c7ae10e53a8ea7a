package unnamed;

/** Stand-in for an AppCompat internal. */
public class SuggestionsListAdapter {
}
