package unnamed;

import android.content.Context;

/** Stand-in for an AppCompat internal. */
public interface ShowableMenu {
    void attach(Context p0, MenuModel p1);
    boolean collapseEntry(MenuModel p0, MenuEntry p1);
    boolean expandEntry(MenuModel p0, MenuEntry p1);
}
