/*
 * Backs the grid for one album. onItemClick swaps in the album's buckets, sets a three-column grid
 * on rcv_folder and attaches this adapter. Each bind loads a bucket's image, shows its count label
 * only when the bucket is selected, and routes taps on the image through BucketClickListener. Null
 * holders, parents and item views throw a NullPointerException that names the parameter, in the
 * form of Kotlin's non-null checks. refresh redraws one cell by position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.common.HighLightView;
import com.Aldevan.TopVMaker.model.Bucket;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Shows one folder tile per Bucket. The list starts empty and is read directly from the public
 * buckets field.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Bucket> buckets;
    public boolean showHighlight;
    public boolean maxReached;
    public boolean selectAll;
    public final PickPhotoView view;

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final PhotoAdapter owner = PhotoAdapter.this;

        public FolderViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.throwParameterIsNullException("itemView");
                // throw null is never reached, because the helper always throws; it only marks the
                // branch as ending.
                throw null;
            }
        }
    }

    /**
     * The view is required; a null view throws before any field is set.
     */
    public PhotoAdapter(PickPhotoView view2) {
        if (view2 != null) {
            this.view = view2;
            this.buckets = new ArrayList<>();
            return;
        }
        Intrinsics.throwParameterIsNullException("view");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes every holder was made by onCreateViewHolder below.
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        // The cast lets null through, so this check, not the cast, raises the NullPointerException
        // that names holder.
        if (folderViewHolder != null) {
            Object obj = this.buckets.get(i);
            // buckets.get throws IndexOutOfBoundsException first for a bad position, so this check
            // only catches a null stored in the list.
            Intrinsics.checkExpressionValueIsNotNull(obj, "mListUrl[position]");
            Bucket bucket = (Bucket) obj;
            Glide.with(folderViewHolder.itemView.getContext()).load(bucket.bitmapUrl).apply(new RequestOptions().placeholder(R.drawable.ic_holder)).into((ImageView) folderViewHolder.itemView.findViewById(R.id.img_folder));
            // The highlight label is shown only for the selected bucket. Hiding it otherwise stops
            // a recycled row from keeping the label of an earlier selection.
            if (!bucket.isSelected()) {
                HighLightView highLightView = (HighLightView) folderViewHolder.itemView.findViewById(R.id.imgHighlight);
                Intrinsics.checkExpressionValueIsNotNull(highLightView, "imgHighlight");
                highLightView.setVisibility(View.GONE);
            } else {
                ((HighLightView) folderViewHolder.itemView.findViewById(R.id.imgHighlight)).setText(bucket.count);
                HighLightView highLightView = (HighLightView) folderViewHolder.itemView.findViewById(R.id.imgHighlight);
                Intrinsics.checkExpressionValueIsNotNull(highLightView, "imgHighlight");
                highLightView.setVisibility(View.VISIBLE);
            }
            ((ImageView) folderViewHolder.itemView.findViewById(R.id.img_folder)).setOnClickListener(new BucketClickListener(folderViewHolder.itemView, folderViewHolder, bucket));
            return;
        }
        Intrinsics.throwParameterIsNullException("holder");
        throw null;
    }

    /** Shows the folder's photos in rcv_folder. */
    public void onItemClick(Album album) {
        // The album's own list is shared, not copied, so later changes to album.buckets appear
        // here on the next bind.
        buckets = album.buckets;
        // This needs view to be a PickPhotoFragment whose view has been created. Otherwise the
        // cast or requireView throws.
        RecyclerView recyclerView = ((PickPhotoFragment) view).requireView().findViewById(R.id.rcv_folder);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // Setting the adapter again, with a new layout manager, lays out the grid from the new
        // list, so no notify call is needed.
        recyclerView.setAdapter(this);
    }

    public void refresh(int index) {
        // Runs onBindViewHolder again for that cell, so a changed isSelected or count shows on its
        // label.
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return this.buckets.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // With attachToRoot false, the RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new FolderViewHolder(inflate);
        }
        Intrinsics.throwParameterIsNullException("parent");
        throw null;
    }
}
