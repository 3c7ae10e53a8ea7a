package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The editor's strip of the slideshow's photos; a click hands that photo's path to callback. */
class ImagesAdapter(val callback: (String) -> Unit) : RecyclerView.Adapter<ImagesAdapter.Holder>() {
    val paths = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_editor_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = paths[position]
        // Re-picked photos are saved under the same names, so no cache is read.
        Glide.with(holder.itemView.context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.itemView.findViewById<ImageView>(R.id.img_editor_image))
        holder.itemView.setOnClickListener { callback(path) }
    }

    override fun getItemCount() = paths.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
