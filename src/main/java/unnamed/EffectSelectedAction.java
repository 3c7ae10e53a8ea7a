/*
 * Kotlin one-argument lambda run when an effect is picked in the editor's bottom view. A null item
 * asks the editor callback to finish its host. Otherwise it shows the effect's name in a long,
 * centred toast and sets the editor's transition mode from the item.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.view.editor.EditorBottomView;

public final class EffectSelectedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final RecyclerView recyclerView;
   public final EditorBottomView bottomView;

   public EffectSelectedAction(RecyclerView recyclerView, EditorBottomView bottomView) {
      // Passes arity 1 to the Kotlin Lambda base.
      super(1);
      this.recyclerView = recyclerView;
      this.bottomView = bottomView;
   }

   @Override
   public Object invoke(Object message) {
      EffectItem item = (EffectItem) message;
      if (item == null) {
         EditorView editor = EditorBottomView.getCallBack(this.bottomView);
         // The editor callback may be absent, in which case a null selection does nothing.
         if (editor != null) {
            editor.finishHost();
         }
      } else {
         String text = item.getName();
         Context context = this.recyclerView.getContext();
         // A null effect name throws before any toast is built.
         if (text == null) {
            Intrinsics.throwParameterIsNullException("mes");
            throw null;
         }

         Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
         Intrinsics.checkExpressionValueIsNotNull(toast, "toast");
         // Toast.getView may return null, in which case the text view styling is skipped and the
         // toast shows with its default layout.
         TextView messageView = toast.getView() != null ? (TextView) toast.getView().findViewById(android.R.id.message) : null;
         if (messageView != null) {
            messageView.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
            // Full width plus centre gravity centres the text across the toast, and the 100-pixel
            // side padding keeps it off the edges.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            messageView.setLayoutParams(layoutParams);
            messageView.setPadding(100, 10, 100, 10);
            messageView.requestLayout();
         }

         toast.show();
         // The toast is shown before the transition mode changes, and the mode is only applied
         // when the callback exists.
         EditorView editor = EditorBottomView.getCallBack(this.bottomView);
         if (editor != null) {
            editor.setTransitionMode(item.transition);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
