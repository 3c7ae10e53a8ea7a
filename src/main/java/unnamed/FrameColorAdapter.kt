/*
 * Shows the swatch colours as a row of coloured views and passes the tapped colour to callback.
 * The colours are read from resources only when the adapter is attached to a RecyclerView, so
 * before that the count is zero and nothing is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R

/** The brush colours (R.array.brush_colors) as swatches; a tap hands the colour to callback. */
class FrameColorAdapter(private val callback: (Int) -> Unit) : RecyclerView.Adapter<FrameColorAdapter.Holder>() {
    private var colors = IntArray(0)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        colors = recyclerView.resources.getIntArray(R.array.brush_colors)
    }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_frame_color, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val color = colors[position]
        holder.itemView.findViewById<View>(R.id.imgColor).setBackgroundColor(color)
        // The colour is captured at bind time, so a tap passes this swatch's own value without
        // looking up a position later.
        holder.itemView.setOnClickListener { callback(color) }
    }
}
