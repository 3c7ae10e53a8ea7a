/*
 * Long-press handler for a SelectedAdapter row that starts an ItemTouchHelper drag on that row's
 * own holder.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;

public final class DragStartListener implements View.OnLongClickListener {

  public final SelectedAdapter.ViewHolder holder;

  public DragStartListener(SelectedAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(View view) {
    SelectedAdapter.ViewHolder holder = this.holder;
    ItemTouchHelper itemTouchHelper = holder.adapter.itemTouchHelper;
    // Starts dragging this holder with the adapter's touch helper
    if (itemTouchHelper != null) {
      itemTouchHelper.startDrag(holder);
    }
    // Returns true even when there is no helper, consuming the long press so no other long-click
    // handling runs.
    return true;
  }
}
