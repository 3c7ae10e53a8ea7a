package unnamed;

import android.view.MenuItem;

/** Stand-in for an AppCompat internal. */
public class MenuModel {
    public MenuItem getItem(int p0) { return null; }
    public void performAction(MenuItem p0, MenuHandler p1, int p2) { }
    public int size() { return 0; }
}
