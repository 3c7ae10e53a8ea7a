/*
 * Base class for popup menus. Subclasses supply positioning, anchoring and listener setup, while
 * this class handles item clicks. On a click it finds the menu behind the list adapter and asks it
 * to perform the clicked item's action. Static helpers unwrap an adapter, measure the widest item
 * to size the popup, and check whether any visible item has an icon. The MenuHandler hooks do
 * nothing and return false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowableMenu, MenuHandler, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void setGravity(int gravity);

    public abstract void setAnchorView(View anchorView);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void addMenu(MenuModel menu);

    public abstract void setHorizontalOffset(int xOffset);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setVerticalOffset(int yOffset);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    /**
     * Subclasses may override this to return false. onItemClick then passes flag 4 instead of 0 to
     * performAction.
     */
    public boolean isCloseEnabled() {
        return true;
    }

    //region AdapterView.OnItemClickListener
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // Header or footer views wrap the adapter, so it must be unwrapped to reach the menu.
        MenuListAdapter menuAdapter = unwrapMenuAdapter(listAdapter);
        MenuModel menu = menuAdapter.menu;
        // The item is read from the outer adapter, whose positions count any header rows.
        MenuItem item = (MenuItem)listAdapter.getItem(position);
        int flags = isCloseEnabled() ? 0 : 4;
        menu.performAction(item, this, flags);
    }
    //endregion

    //region MenuHandler
    @Override
    public boolean expandEntry(MenuModel menu, MenuEntry item) {
        // Both entry hooks return false and attach does nothing, leaving real handling to
        // subclasses.
        return false;
    }

    @Override
    public boolean collapseEntry(MenuModel menu, MenuEntry item) {
        return false;
    }

    @Override
    public void attach(Context context, MenuModel menu) {

    }
    //endregion

    public static MenuListAdapter unwrapMenuAdapter(ListAdapter adapter) {
        // An adapter that is neither a menu adapter nor wraps one makes the cast throw
        // ClassCastException.
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            return (MenuListAdapter) adapter;
        }
    }

    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context, int maxWidth) {
        int count;

        // Both specs are UNSPECIFIED, so each item reports its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        count = adapter.getCount();

        View itemView = null;
        int itemType = 0;
        int maxPossibleWidth = 0;


        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A view is recycled only while the view type stays the same. A new type starts from
            // null, so getView creates a matching view.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // When no parent is given, a FrameLayout is created once, on the first item, so
            // getView has a parent to inflate against.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            int itemWidth = itemView.getMeasuredWidth();
            // Measuring stops at the cap. With maxWidth 300, widths 120 and 310 return 300 without
            // measuring further items, while widths 120 and 250 return 250.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > maxPossibleWidth) {
                maxPossibleWidth = itemWidth;
            }
        }

        // An empty adapter returns 0.
        return maxPossibleWidth;
    }

    public static boolean hasVisibleIcons(MenuModel menu) {
        int menuSize = menu.size();
        for (int i = 0; i < menuSize; i++) {
            MenuItem item = menu.getItem(i);
            // An item counts only when it is both visible and has an icon.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the stored field unchanged, which is null until something assigns it.
     */
    public Rect getBounds() {
        return this.epicenterBounds;
    }
}
