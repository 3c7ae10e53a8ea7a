package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/** Stand-in for an AppCompat internal. */
public class ContextMenuInflater extends MenuInflater {
    public ContextMenuInflater(Context p0) { super(p0); }
}
