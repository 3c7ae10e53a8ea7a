package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A click on a transition row: that item becomes the only selected one and the adapter reports its position. */
class EffectClickListener(private val holder: RecyclerView.ViewHolder, private val item: EffectItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = holder.bindingAdapter as? EffectsAdapter ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.listEffects.forEach { it.isSelected = it === item }
        adapter.notifyDataSetChanged()
        adapter.callback(position)
    }
}
