/*
 * Loads each string as a uri into an image cell and forwards clicks to the optional onClick. With
 * no handler set, clicks do nothing. The secondary constructor sets the handler at creation, and
 * the property lets it be set or replaced later.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.bumptech.glide.Glide

/** The images of the chosen sticker category; a click hands the image's uri and position to onClick. */
class IconStatusAdapter(val items: ArrayList<String>) : RecyclerView.Adapter<IconStatusAdapter.Holder>() {
    var onClick: ((String, Int) -> Unit)? = null

    constructor(items: ArrayList<String>, onClick: (String, Int) -> Unit) : this(items) { this.onClick = onClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_icon_status, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val uri = items[position]
        Glide.with(holder.itemView.context).load(Uri.parse(uri)).into(holder.itemView.findViewById<ImageView>(R.id.img_icon_status))
        // The position is read when the click happens, so it follows moves made since binding. It
        // is NO_POSITION (-1) if the item was removed before the click is handled.
        holder.itemView.setOnClickListener { onClick?.invoke(uri, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
