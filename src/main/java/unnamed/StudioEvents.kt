package unnamed

import com.Aldevan.TopVMaker.view.video.model.VideoModel

/** Tells the studio screen that is showing when the selection changes, so its select-all icon follows. */
object StudioEvents {
    var fragment: StudioFragment? = null

    fun onVideoSelected(video: VideoModel) {
        fragment?.updateSelectAll()
    }

    fun onVideoDeselected(video: VideoModel) {
        fragment?.updateSelectAll()
    }

    fun onSelectionCleared() {
        fragment?.updateSelectAll()
    }
}
