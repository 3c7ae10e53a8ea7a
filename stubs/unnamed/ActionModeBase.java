/*
 * Every getter returns null or false, ignoring the titleOptional field, and setters store nothing.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/** Stand-in for an AppCompat internal. */
public class ActionModeBase {
    public boolean titleOptional;
    public void finish() { }
    public View getCustomView() { return null; }
    public Menu getMenu() { return null; }
    public MenuInflater getMenuInflater() { return null; }
    public CharSequence getSubtitle() { return null; }
    public CharSequence getTitle() { return null; }
    public boolean isTitleOptional() { return false; }
    public void onMenuChanged(ActionMenu p0) { }
    public boolean onMenuItemSelected(ActionMenu p0, MenuItem p1) { return false; }
    public void refreshMenu() { }
    public void setCustomView(View p0) { }
    public void setSubtitle(CharSequence p0) { }
    public void setSubtitleRes(int p0) { }
    public void setTitle(CharSequence p0) { }
    public void setTitleOptional(boolean p0) { }
    public void setTitleRes(int p0) { }
    public static class Callback {
        public void onDestroy(ActionBarMode p0) { }
        public boolean onItemClicked(ActionBarMode p0, MenuItem p1) { return false; }
        public void onPrepare(ActionBarMode p0, ActionMenu p1) { }
    }
}
