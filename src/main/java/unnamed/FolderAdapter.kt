/*
 * Binds the album list to folder rows. Each row shows the album's name, its bucket count and the
 * first bucket's image as a cover, and a tap goes to an ItemClickListener built from the holder,
 * the album and the position. The albums list is replaced from outside and read again on every
 * bind. The holder's adapter field gives code that holds only the holder a way back to this
 * adapter and its listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** The list of photo folders; a tap hands the folder to listener. */
class FolderAdapter(@JvmField val listener: PhotoAdapter) : RecyclerView.Adapter<FolderAdapter.ItemHolder>() {
    var albums = ArrayList<Album>()

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val adapter = this@FolderAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false))

    override fun getItemCount() = albums.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val album = albums[position]
        holder.itemView.findViewById<TextView>(R.id.tv_album_name).text = album.name
        holder.itemView.findViewById<TextView>(R.id.tv_album_count).text = album.buckets.size.toString()
        // The cover is taken from the first bucket, so each album that is bound needs at least one
        // bucket.
        Glide.with(holder.itemView.context).load(album.buckets[0].path)
            .apply(RequestOptions().placeholder(R.drawable.ic_holder))
            .into(holder.itemView.findViewById<ImageView>(R.id.img_album))
        holder.itemView.setOnClickListener(ItemClickListener(holder, album, position))
    }
}
