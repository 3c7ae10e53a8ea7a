/*
 * Shared base for menu presenters. It keeps the context, an inflater made from it, two layout ids
 * and an optional callback, and it forwards submenu selection to that callback. By default item
 * filtering neither includes nor hides anything, and subclasses supply expansion and the item
 * views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseMenuPresenter implements MenuPresenter{
    public Context context;
    public Context fallbackContext;
    public MenuBuilder menu;
    public MenuItemView menuView;
    public LayoutInflater inflater;
    public Callback callback;
    public int dropDownLayoutId;
    public int itemLayoutId;
    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The ids cross over: menuLayoutRes goes to itemLayoutId and itemLayoutRes goes to
        // dropDownLayoutId, and subclasses read these fields rather than the parameter names.
        this.itemLayoutId = menuLayoutRes;
        this.dropDownLayoutId = itemLayoutRes;
    }

    @Override
    public void setCallback(Callback cb) {
        this.callback = cb;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // Without a callback, a submenu selection is reported as not handled.
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    public void setPosition(int index) {
    }

    @Override
    public boolean shouldIncludeItem(MenuBuilder menuBuilder, MenuItemViewData itemData) {
        return false;
    }

    @Override
    public boolean shouldHideItem(MenuBuilder menuBuilder, MenuItemViewData itemData) {
        return false;
    }

    @Override
    public abstract void setExpanded(boolean expand);

    public abstract View getItemView(MenuItemViewData itemData, View convertView, ViewGroup parent);
}
