/*
 * Each VideoEffectItem is bound into an item_effects row as icon and name, plus touch and
 * long-click listeners built from the holder and the item, which together carry the hold-to-apply
 * behaviour. The hosting fragment is looked up from the RecyclerView when the adapter is attached,
 * so fragment stays null until then.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.R;

import java.util.ArrayList;

/**
 * The effects screen's list: an item applies its effect while it is held (long press) and stops
 * it when released.
 */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
    public final ArrayList<VideoEffectItem> listEffects;
    public Fragment fragment;

    public EffectAdapter(ArrayList<VideoEffectItem> listEffects) {
        this.listEffects = listEffects;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // FragmentManager.findFragment throws when the view belongs to no fragment, so this
        // adapter must be attached to a list inside one.
        fragment = FragmentManager.findFragment(recyclerView);
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effects, parent, false);
        return new EffectHolder(this, view);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        VideoEffectItem item = listEffects.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.img_effects)).setImageResource(item.iconRes);
        TextView name = holder.itemView.findViewById(R.id.tvNameEffects);
        // A literal name wins over nameRes. With a null name and nameRes 0 the text is left
        // untouched, so a recycled row keeps its earlier text.
        if (item.name != null) {
            name.setText(item.name);
        } else if (item.nameRes != 0) {
            name.setText(item.nameRes);
        }
        // Both listeners are replaced on every bind so that a recycled row acts on its new item.
        holder.itemView.setOnTouchListener(new EffectTouchListener(holder, item));
        holder.itemView.setOnLongClickListener(new EffectLongClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return listEffects.size();
    }

    /** The effects, by the icon of EffectVideoFragment's effect list. */
    public enum EffectType {
        RADIAL_MIRROR(R.drawable.ic_blur_mirror),
        TWO_MIRROR(R.drawable.icon_two_mirror),
        FOUR_MIRROR(R.drawable.icon_four_mirror),
        NINE_MIRROR(R.drawable.icon_nine_mirror),
        SOUL_STUFF(R.drawable.icon_soulstuff),
        REVERT_ALL(R.drawable.icon_revert_all),
        GHOST(R.drawable.icon_ghost),
        BLEND(R.drawable.icon_blend),
        DIZZY(R.drawable.icon_dizzy),
        X_RAY(R.drawable.ic_xray),
        ITCHY(R.drawable.icon_flashblack);

        /**
         * Drawable resource id of the effect's icon.
         */
        public final int iconRes;

        EffectType(int iconRes) {
            this.iconRes = iconRes;
        }
    }

    /**
     * Base holder that keeps its adapter. EffectHolder passes the same adapter to this constructor
     * and also stores it as adapter, so owner and adapter always refer to one object.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final EffectAdapter owner;

        public Holder(EffectAdapter owner, View itemView) {
            super(itemView);
            this.owner = owner;
        }
    }

    public static final class EffectHolder extends Holder {
        public final EffectAdapter adapter;

        public EffectHolder(EffectAdapter adapter, View itemView) {
            super(adapter, itemView);
            this.adapter = adapter;
        }
    }
}
