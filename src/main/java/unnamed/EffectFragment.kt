/*
 * The device's videos are read into videos and shown in a three-column grid. VideoAdapter is an
 * inner class that reads the fragment's list directly. Each row shows a Glide thumbnail and the
 * formatted duration, and a click passes that row's video to openTrim.
 */
package unnamed

import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.video.model.VideoModel
import com.bumptech.glide.Glide
import java.io.File

/**
 * Effects entry: lists the device's videos (MediaStore, newest first); choosing one opens
 * TrimVideoFragment on it.
 */
class EffectFragment : BaseProgressFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): EffectFragment = EffectFragment()
    }

    val videos = ArrayList<VideoModel>()

    override fun getLayoutId(): Int = R.layout.fragment_effect

    override fun getScreenName(): String = getString(R.string.select_video)

    override fun initData() {
        header?.setLeftAction { activity?.onBackPressed() }
        // Clearing first keeps a repeated initData from duplicating entries.
        videos.clear()
        // Columns are read by index in projection order: 0 path, 1 duration, 2 bucket name. A null
        // cursor leaves the list empty, and use closes the cursor afterwards.
        requireContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_DISPLAY_NAME),
            null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a path are skipped and files that no longer exist are dropped. A
                // missing bucket name becomes an empty string.
                val path = cursor.getString(0) ?: continue
                if (File(path).exists()) videos.add(VideoModel(path, path, cursor.getLong(1), cursor.getString(2) ?: ""))
            }
        }
    }

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rcv_video).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = VideoAdapter()
        }
    }

    override fun bindListeners() {}

    fun openTrim(video: VideoModel) {
        addFragment(TrimVideoFragment.newInstance(video), true)
    }

    inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)) {}

        override fun getItemCount() = videos.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            // Binding the Glide request to the row view ties it to that view's lifecycle.
            Glide.with(holder.itemView).load(File(video.thumbPath)).into(holder.itemView.findViewById<ImageView>(R.id.imgVideo))
            holder.itemView.findViewById<TextView>(R.id.tvDuration).text = UiUtils.formatTime(video.duration)
            // The click captures this position's video, and each rebind replaces the listener.
            holder.itemView.setOnClickListener { openTrim(video) }
        }
    }
}
