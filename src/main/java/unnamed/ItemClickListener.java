/*
 * Click listener for one folder row that passes the row's Album to the listener held by the
 * holder's adapter.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FolderAdapter.ItemHolder owner;
    public final Album item;

    public ItemClickListener(FolderAdapter.ItemHolder owner, Album item, int index) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        owner.adapter.listener.onItemClick(item);
    }
}
