/*
 * setCallback keeps nothing here.
 */
package unnamed;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;

/** Stand-in for an AppCompat internal. */
public class ActionMenu extends MenuBuilder {
    public ActionMenu(Context p0) { super(p0); }
    public int defaultShowAsAction;
    public void setCallback(ActionBarMode p0) { }
    public static interface Callback {
    
    }
}
