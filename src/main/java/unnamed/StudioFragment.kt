package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.video.model.VideoModel
import java.io.File

/**
 * The made videos, grouped by folder. A tap opens a video in the preview; a long press starts
 * selecting videos (or whole folders) to delete.
 */
class StudioFragment : BaseMvpFragment(), StudioAdapter.Callback {
    lateinit var studioAdapter: StudioAdapter

    override fun getLayoutId(): Int = R.layout.fragment_studio

    override fun getScreenName(): String = getString(R.string.studio)

    override fun createPresenter(): BasePresenter = StudioPresenter()

    override fun initData() {
        StudioEvents.fragment = this
        header?.apply {
            setLeftAction { handleBack() }
            hideDoneIcon()
        }
        studioAdapter = StudioAdapter((presenter as StudioPresenter).loadVideos(), this)
        requireView().findViewById<RecyclerView>(R.id.rcvStudio).apply {
            // Headers take a whole row of the grid.
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = if (studioAdapter.getItemViewType(position) == 0) 3 else 1
                }
            }
            adapter = studioAdapter
        }
    }

    override fun initViews() {}

    override fun bindListeners() {}

    /** Lists the videos again, e.g. after the preview on top was left. */
    override fun onRefresh() {
        studioAdapter.pathVideos = (presenter as StudioPresenter).loadVideos()
        studioAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        if (StudioEvents.fragment == this) StudioEvents.fragment = null
        super.onDestroyView()
    }

    /** Back leaves selection mode first, then the screen. */
    override fun handleBack(): Boolean {
        if (studioAdapter.isSelectMode) closeSelection() else activity?.onBackPressed()
        return true
    }

    override fun onItemClicked(item: VideoModel) {
        if (studioAdapter.isSelectMode) onItemSelected(item) else addFragment(PreviewFragment.newInstance(item.path), true)
    }

    override fun onItemSelected(item: VideoModel) {
        item.isSelected = !item.isSelected
        if (item.isSelected) StudioEvents.onVideoSelected(item) else StudioEvents.onVideoDeselected(item)
        studioAdapter.updateHeaderStates()
        studioAdapter.notifyItemChanged(studioAdapter.pathVideos.indexOf(item))
    }

    override fun onItemLongPressed(item: VideoModel) {
        if (studioAdapter.isSelectMode) return
        studioAdapter.isSelectMode = true
        header?.showSelectionMode(::onHeaderAction)
        onItemSelected(item)
        studioAdapter.notifyDataSetChanged()
    }

    /** From the header in selection mode: true when select-all was toggled, false for delete. */
    private fun onHeaderAction(selectAll: Boolean) {
        if (selectAll) {
            studioAdapter.isSelectAll = header?.findCachedView(R.id.imgDeleteAll)?.tag == "1"
            studioAdapter.pathVideos.forEach { if (it is VideoModel) it.isSelected = studioAdapter.isSelectAll }
            studioAdapter.updateHeaderStates()
            studioAdapter.notifyDataSetChanged()
        } else {
            // Each file is deleted and passed to the media scanner.
            studioAdapter.getSelectedVideos().forEach { FileUtils.deleteFolderContents(File(it.path), activity) }
            closeSelection()
            onRefresh()
        }
    }

    private fun closeSelection() {
        studioAdapter.isSelectMode = false
        studioAdapter.clearSelection()
        header?.showTitleMode()
        header?.hideDoneIcon()
        studioAdapter.notifyDataSetChanged()
    }

    /** Shows select-all as checked exactly when every video is selected. */
    fun updateSelectAll() {
        val videos = studioAdapter.pathVideos.filterIsInstance<VideoModel>()
        studioAdapter.isSelectAll = videos.isNotEmpty() && videos.all { it.isSelected }
        header?.updateSelectAllIcon(studioAdapter.isSelectAll)
        header?.findCachedView(R.id.imgDeleteAll)?.tag = if (studioAdapter.isSelectAll) "1" else "0"
    }

    companion object {
        @JvmStatic
        fun newInstance() = StudioFragment()
    }
}
