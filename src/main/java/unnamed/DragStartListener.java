package unnamed;

import android.util.Log;
import android.view.View;

public final class DragStartListener implements View.OnLongClickListener {

  public final SelectedAdapter.ViewHolder holder;

  public DragStartListener(SelectedAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(View view) {
    SelectedAdapter.ViewHolder holder = this.holder;
    qj itemTouchHelper = holder.this$0.itemTouchHelper;
    // Starts dragging this holder with the adapter's touch helper
    if (itemTouchHelper != null) {
      if (!itemTouchHelper.m.d(itemTouchHelper.r, holder)) {
        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
      } else if (holder.b.getParent() != itemTouchHelper.r) {
        Log.e("ItemTouchHelper",
                "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
      } else {
        itemTouchHelper.a();
        itemTouchHelper.i = 0.0f;
        itemTouchHelper.h = 0.0f;
        itemTouchHelper.c(holder, 2);
      }
    }
    return true;
  }
}
