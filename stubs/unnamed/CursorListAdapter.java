package unnamed;

/** Stand-in for an AppCompat internal (a cursor adapter). */
public class CursorListAdapter {
    public void setCursor(Object p0) { }
}
