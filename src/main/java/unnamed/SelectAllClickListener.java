/*
 * Click handler that flips the delete-all icon in a header between its selected and unselected
 * states. The state is kept in the view's tag as "0" or "1" and shown by the drawable. After
 * either flip, the callback is invoked with true.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.BaseHeaderView;

import kotlin.jvm.functions.Function1;

public final class SelectAllClickListener implements View.OnClickListener {
   public final Function1 callback;
   public final BaseHeaderView header;

   public SelectAllClickListener(BaseHeaderView header, Function1 callback) {
      this.header = header;
      this.callback = callback;
   }

   // Toggles the "delete all" icon between selected and unselected, then notifies the callback.
   @Override
   public final void onClick(View view) {
      ImageView deleteAllView = (ImageView)this.header.findCachedView(ViewIdResources.imgDeleteAll);
      Intrinsics.a(deleteAllView, "imgDeleteAll");
      // Only a tag of "0" counts as unselected; this branch moves it to "1" and the selected icon.
      if (Intrinsics.a(deleteAllView.getTag(), (Object)"0")) {
         deleteAllView = (ImageView)this.header.findCachedView(ViewIdResources.imgDeleteAll);
         Intrinsics.a(deleteAllView, "imgDeleteAll");
         deleteAllView.setTag("1");
         ((ImageView)this.header.findCachedView(ViewIdResources.imgDeleteAll)).setImageResource(R.drawable.icon_studio_selected);
      } else {
         // Every other tag value, including "1" or no tag at all, goes to "0" and the unselected
         // icon.
         deleteAllView = (ImageView)this.header.findCachedView(ViewIdResources.imgDeleteAll);
         Intrinsics.a(deleteAllView, "imgDeleteAll");
         deleteAllView.setTag("0");
         ((ImageView)this.header.findCachedView(ViewIdResources.imgDeleteAll)).setImageResource(R.drawable.icon_studio_unselected);
      }

      // The callback receives true in both branches, so the argument does not carry the new state.
      this.callback.invoke(true);
   }
}
