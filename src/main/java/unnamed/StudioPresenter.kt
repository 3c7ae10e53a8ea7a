package unnamed

import android.provider.MediaStore
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.view.video.model.VideoModel
import java.io.File

/** Reads the made videos for StudioFragment. */
class StudioPresenter : ViewPresenter<ProgressView>() {
    /**
     * The videos that MediaStore lists in the app's output folders and that are still on disk,
     * newest first, each folder's videos after its StudioHeader.
     */
    fun loadVideos(): ArrayList<Any> {
        val folders = LinkedHashMap<String, ArrayList<VideoModel>>()
        val outputs = arrayOf(FileUtils.getVideosSubFolder(), FileUtils.getVideosTrimFolder())
        SlideShowApplication.getContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION),
            null, null, "date_modified desc"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val file = File(cursor.getString(0))
                if (file.parent in outputs && file.exists()) {
                    val name = file.parentFile!!.name
                    folders.getOrPut(name) { ArrayList() }.add(VideoModel(file.path, file.path, cursor.getLong(1), name))
                }
            }
        }
        val list = ArrayList<Any>()
        folders.forEach { (name, videos) ->
            list.add(StudioHeader(name))
            list.addAll(videos)
        }
        return list
    }
}
