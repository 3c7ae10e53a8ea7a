package unnamed;

/** Stand-in for an AppCompat internal. */
public class CursorListAdapter extends SuggestionsListAdapter {
    public void setCursor(Object p0) { }
}
