/*
 * Handles a tap on a folder row of the photo picker. If the row adapter's maxReached flag is set,
 * it shows a long toast with the max_image text, centred and padded when the toast has a text
 * view. Otherwise it bumps the bucket's count, marks the bucket selected and appends it to the
 * owning PickPhotoFragment's selected adapter. It then recomputes the photo adapter's maxReached
 * from the new selection size, scrolls the selected list to its last item, shows the size in
 * tv_selected and redraws this row.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.GTextView;
import com.Aldevan.TopVMaker.model.Bucket;

/**
 * Adds the clicked {@link Bucket} to the selection, or shows a toast when the selection limit is reached.
 */
public final class BucketClickListener implements View.OnClickListener {

    public final PhotoAdapter.FolderViewHolder holder;
    public final Bucket bucket;
    public final View itemView;

    public BucketClickListener(View v, PhotoAdapter.FolderViewHolder holder, Bucket bucket) {
        this.itemView = v;
        this.holder = holder;
        this.bucket = bucket;
    }

    @Override
    public void onClick(View view) {

        if (holder.owner.maxReached) {

            Context c = itemView.getContext();
            Intrinsics.a(c, "context");
            String mes = c.getResources().getString(R.string.max_image);
            Intrinsics.a(mes, "context.resources.getString(R.string.max_image)");

            Context context2 = itemView.getContext();
            if (mes == null) {
                Intrinsics.a("mes");
                throw null;
            }
            Toast toast = Toast.makeText(context2, mes, Toast.LENGTH_LONG);

            Intrinsics.a(toast, "toast");
            // toast.getView() can be null, and in that case the toast is shown with its default
            // styling.
            TextView textView = toast.getView() != null ? (TextView) toast.getView().findViewById(android.R.id.message) : null;
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // Stretching the message view to full width lets the centre gravity centre the
                // text across the whole toast.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(layoutParams);
                textView.setPadding(100, 10, 100, 10);
                textView.requestLayout();
            }
            toast.show();
        } else {

            // count rises on every accepted tap of the same bucket, so two taps leave it at 2.
            bucket.count++;
            bucket.selected = true;

            PickPhotoFragment pickPhotoFragment = ((PickPhotoFragment) holder.owner.view);
            if (bucket == null) {
                Intrinsics.a("bucket");
                throw null;
            }

            pickPhotoFragment.selectedAdapter.add(bucket);

            // Only a size of exactly 9999 sets the flag, and any other size clears it; for
            // example, a size of 9998 after the add keeps the picker open.
            if (pickPhotoFragment.selectedAdapter.items.size() == 9999) {

                pickPhotoFragment.photoAdapter.maxReached = true;
            } else {
                pickPhotoFragment.photoAdapter.maxReached = false;
            }

            ((RecyclerView) pickPhotoFragment.findCachedView(R.id.rcv_selected)).scrollToPosition(pickPhotoFragment.selectedAdapter.items.size() - 1);
            GTextView gTextView = (GTextView) pickPhotoFragment.findCachedView(R.id.tv_selected);
            Intrinsics.a(gTextView, "tv_selected");
            gTextView.setText(String.valueOf(pickPhotoFragment.selectedAdapter.items.size()));

            // Redraws this row so its new count and selected state show.
            holder.owner.notifyItemChanged(holder.getAdapterPosition());

        }

    }
}
