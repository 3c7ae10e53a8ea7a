/*
 * Binds background items into rows that show a bordered thumbnail loaded with Glide and a name. A
 * click makes that item the only selected one, redraws the list and passes the item to the
 * callback.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.editor.BorderImageView
import com.bumptech.glide.Glide

/** The editor's background frames; a click selects one and hands it to callback. */
class BackgroundAdapter(val items: ArrayList<BackgroundItem>, val callback: (BackgroundItem) -> Unit) :
    RecyclerView.Adapter<BackgroundAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_background, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val image = holder.itemView.findViewById<BorderImageView>(R.id.img_background)
        // The path is parsed as a Uri before it is handed to Glide.
        Glide.with(holder.itemView.context).load(Uri.parse(item.path)).into(image)
        image.setBorder(item.isSelected)
        holder.itemView.findViewById<TextView>(R.id.tv_background_name).text = item.name
        // The listener is set again on every bind, so it always refers to the item at this
        // position.
        holder.itemView.setOnClickListener {
            // Compared by identity, so exactly the clicked instance ends up selected, even among
            // equal items.
            items.forEach { it.isSelected = it === item }
            // Rebinding every row refreshes each border, not only the old and new choice.
            notifyDataSetChanged()
            callback(item)
        }
    }

    override fun getItemCount() = items.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
