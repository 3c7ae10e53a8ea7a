/*
 * Shows a mixed list of StudioHeader folder rows and VideoModel rows, told apart by
 * getItemViewType. Selection state lives on the items themselves. A header's checkbox flips every
 * video with the same folderName, updateHeaderStates rebuilds the header states from their videos,
 * and clearSelection resets both. Video taps, checkbox taps and long presses go to Callback, while
 * a header toggle reports each changed video through StudioEvents.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.GTextView
import com.Aldevan.TopVMaker.view.video.model.VideoModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class StudioAdapter(
    var pathVideos: ArrayList<Any>,
    val callBack: Callback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isSelectMode = false
    var isSelectAll = false

    /**
     * 0 is the header type and 1 the video type, and onCreateViewHolder relies on the same codes.
     */
    override fun getItemViewType(position: Int): Int =
        if (pathVideos[position] is StudioHeader) 0 else 1

    override fun getItemCount() = pathVideos.size

    /**
     * Returns the selected videos in list order. Headers are skipped even when they are selected.
     */
    fun getSelectedVideos(): ArrayList<VideoModel> {
        val list = ArrayList<VideoModel>()
        pathVideos.forEach {
            if (it is VideoModel && it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * A header becomes selected exactly when no video in its folder is unselected, so a folder
     * with no videos counts as selected. Example: in folder A, if a1 is selected and a2 is not,
     * childItems is [a2], so A's header is cleared. Each header scans the whole list.
     */
    fun updateHeaderStates() {
        pathVideos.forEachIndexed { index, item ->
            if (item is StudioHeader) {
                val childItems = pathVideos.filterIsInstance<VideoModel>()
                    .filter { !it.isSelected && it.folderName == item.folderName }
                if (childItems.isEmpty()) {
                    item.isSelected = true
                    notifyItemChanged(index)
                } else {
                    item.isSelected = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Only the models change here, and the adapter is not notified, so rows keep their old icons
     * until they are rebound.
     */
    fun clearSelection() {
        pathVideos.forEach {
            if (it is VideoModel) {
                it.isSelected = false
            } else {
                (it as StudioHeader).isSelected = false
            }
        }
        StudioEvents.onSelectionCleared()
    }

    interface Callback {
        fun onItemClicked(item: VideoModel)

        fun onItemSelected(item: VideoModel)

        fun onItemLongPressed(item: VideoModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sticky_header, parent, false)
            HeaderHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_studio, parent, false)
            ItemHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            // With as?, a non-header element leaves header null, which shows an empty folder name
            // and the unselected icon.
            val header = pathVideos[position] as? StudioHeader
            holder.itemView.run {

                findViewById<GTextView>(R.id.tvFolderName).text = header?.folderName

                if (header != null && header.isSelected) {
                    findViewById<AppCompatImageView>(R.id.imgDeleteDays).setImageResource(R.drawable.icon_studio_selected)

                } else {
                    findViewById<AppCompatImageView>(R.id.imgDeleteDays).setImageResource(R.drawable.icon_studio_unselected)

                }


                // Show hide checkbox
                if (isSelectMode) {
                    findViewById<AppCompatImageView>(R.id.imgDeleteDays).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatImageView>(R.id.imgDeleteDays).visibility = View.GONE
                }

                findViewById<AppCompatImageView>(R.id.imgDeleteDays)
                    .let { thumb ->
                        val parentView = thumb.parent as View
                        // Posted on the parent so that the expansion runs after this bind returns,
                        // not during it.
                        parentView.post(
                            TouchAreaExpander(
                                thumb,
                                100,
                                parentView
                            )
                        )
                    }

                findViewById<AppCompatImageView>(R.id.imgDeleteDays).setOnClickListener {
                    header?.let {
                        // Every video in that folder takes the header's new state and is reported
                        // to StudioEvents, including videos that were already in that state.
                        it.isSelected = !it.isSelected

                        pathVideos.filterIsInstance<VideoModel>().forEach { video ->
                            if (video.folderName == it.folderName) {
                                video.isSelected = it.isSelected
                                if (it.isSelected) StudioEvents.onVideoSelected(video) else StudioEvents.onVideoDeselected(video)
                            }
                        }

                        // Refreshes the whole list, because the affected videos can sit at any
                        // position.
                        notifyDataSetChanged()


                    }
                }
            }
        } else if (holder is ItemHolder) {
            // Rows whose element is not a VideoModel are left unbound.
            val item = pathVideos[position] as? VideoModel ?: return
            holder.itemView.run {

                val path = item.path

                // Videos load through the application instance with no caching, showing ic_holder
                // until the frame arrives.
                Glide.with(SlideShowApplication.instance).asBitmap()
                    .load(path)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.ic_holder)
                    )
                    .addListener(ImageLoadListener(ImageLoadHelper(holder.itemView)))
                    .into(findViewById<AppCompatImageView>(R.id.imgStudio))

                findViewById<GTextView>(R.id.tvDuration).visibility = View.VISIBLE
                findViewById<GTextView>(R.id.tvDuration).text = UiUtils.formatTime(item.duration)



                // Clicks only report to the callback. The adapter never flips a video's isSelected
                // itself, so the checkbox icon changes only after the model is updated and the row
                // is rebound.
                setOnClickListener {


                    item?.run { callBack.onItemClicked(item) }


                }



                findViewById<AppCompatImageView>(R.id.cbDelete).setOnClickListener {
                    item?.run { callBack.onItemSelected(item) }

                }




                if (isSelectMode) {
                    findViewById<AppCompatImageView>(R.id.cbDelete).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatImageView>(R.id.cbDelete).visibility = View.GONE
                }


                if (item?.isSelected == true)
                    findViewById<AppCompatImageView>(R.id.cbDelete)
                        .setImageResource(R.drawable.icon_studio_selected)
                else findViewById<AppCompatImageView>(R.id.cbDelete).setImageResource(R.drawable.icon_studio_unselected)




                setOnLongClickListener {
                    item?.run { callBack.onItemLongPressed(item) }
                    // Returning true consumes the long press, so a plain click does not also fire.
                    true
                }
            }
        }
    }

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
