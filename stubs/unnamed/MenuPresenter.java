package unnamed;

/** Stand-in for an AppCompat internal. */
public interface MenuPresenter {
    boolean onSubMenuSelected(SubMenuBuilder p0);
    void setCallback(Callback p0);
    void setExpanded(boolean p0);
    boolean shouldHideItem(MenuBuilder p0, MenuItemViewData p1);
    boolean shouldIncludeItem(MenuBuilder p0, MenuItemViewData p1);

    interface Callback {
        boolean onOpenSubMenu(SubMenuBuilder p0);
    }
}
