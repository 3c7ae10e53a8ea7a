/*
 * Shows the chosen Buckets in order; add appends and notifies only the new row, and each bind
 * loads the bucket's path with Glide and wires its remove button and long press. Holders carry
 * their adapter in adapter, and itemTouchHelper is set from outside.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.model.Bucket;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The strip of selected photos: remove with the cross, drag after a long press. */
public final class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.ViewHolder> {
    public final PickPhotoView listener;
    public final ArrayList<Bucket> items = new ArrayList<>();
    public ItemTouchHelper itemTouchHelper;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code holding only the holder reach its adapter.
         */
        public final SelectedAdapter adapter = SelectedAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public SelectedAdapter(PickPhotoView listener) {
        this.listener = listener;
    }

    public void add(Bucket bucket) {
        items.add(bucket);
        // After appending, the new row sits at size - 1, e.g. position 2 when the list now holds
        // 3.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bucket bucket = items.get(position);
        Glide.with(holder.itemView.getContext()).load(bucket.path).into((ImageView) holder.itemView.findViewById(R.id.img_selected));
        // Listeners are made again on every bind because recycled holders must point at their
        // current bucket.
        holder.itemView.findViewById(R.id.img_remove).setOnClickListener(new BucketRemoveClickListener(holder, bucket));
        holder.itemView.setOnLongClickListener(new DragStartListener(holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
