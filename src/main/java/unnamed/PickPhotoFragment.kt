/*
 * Lets the user pick photos from device storage grouped by folder, with a grid of chosen photos
 * that can be reordered by dragging. onSetup copies the paths passed through newInstance into
 * selectedPaths, and bindListeners then only pre-selects what that list holds at that moment.
 * bindListeners queries MediaStore, builds Album objects in the presenter, copies them into
 * albums, marks the passed paths as selected and hands the list to folderAdapter. rcv_folder can
 * hold folderAdapter or another adapter, and handleBack uses that to decide between leaving the
 * screen and going back to the folder list.
 */
package unnamed

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.model.Bucket
import java.io.File

class PickPhotoFragment : BaseMvpFragment(), PickPhotoView {

    override fun getLayoutId(): Int {
        return R.layout.pick_photo
    }

    override fun shouldInitAds(): Boolean {
        return true
    }

    @JvmField val photoAdapter = PhotoAdapter(this)
    /**
     * Built on first access and wrapping photoAdapter, so both share one photo adapter instance.
     */
    val folderAdapter by lazy {
        FolderAdapter(photoAdapter)
    }

    /**
     * Its itemTouchHelper is set in initData.
     */
    @JvmField val selectedAdapter = SelectedAdapter(this)

    /**
     * Stopped by setting running to false, which onDestroyView and handleBack do before dropping
     * the reference.
     */
    var loadTask: ThumbnailLoaderThread? = null
    /**
     * When true, handleBack first clicks ic_fullScreen so the toggle runs before the folder list
     * comes back.
     */
    var isFullScreen = false

    override fun onDestroyView() {
        loadTask?.running = false
        loadTask = null
        super.onDestroyView()
    }

    // Shows the icon and hint text that match the current full screen state
    fun updateFullScreenState() {
        if (isFullScreen) {
            requireView().findViewById<ImageView>(R.id.ic_fullScreen).setImageResource(R.drawable.ic_dow)
            requireView().findViewById<TextView>(R.id.tvMoveImage).text =
                getString(R.string.hold_on_drag_image)
        } else {
            requireView().findViewById<ImageView>(R.id.ic_fullScreen).setImageResource(R.drawable.ic_up)
            requireView().findViewById<TextView>(R.id.tvMoveImage).text =
                getString(R.string.press_move_image)
        }
    }

    override fun createPresenter(): BasePresenter {
        return PickPhotoPresenter()
    }

    /**
     * Both click listeners get this fragment, giving them access to its view.
     */
    override fun initViews() {
        requireView().findViewById<View>(R.id.view_boder)
            .setOnClickListener(BorderClickListener(this))
        requireView().findViewById<ImageView>(R.id.ic_fullScreen)
            .setOnClickListener(BottomToggleClickListener(this))
    }

    override fun initData() {
        // With a null header no actions are set; the right action gets code 0 and the left code 1.
        header?.apply {
            setRightAction(action = HeaderAction(0, this@PickPhotoFragment))
            setLeftAction(HeaderAction(1, this@PickPhotoFragment))
        }

        requireView().findViewById<RecyclerView>(R.id.rcv_folder).apply {
            layoutManager = LinearLayoutManager(this@PickPhotoFragment.context)
            adapter = folderAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.rcv_selected).apply {
            layoutManager = GridLayoutManager(this@PickPhotoFragment.context, 4)
            adapter = selectedAdapter
            val recyclerView = this
            // The helper is attached to the grid and also stored on selectedAdapter, so both use
            // the same instance.
            ItemTouchHelper(ItemMoveCallback(ItemMoveListener(this@PickPhotoFragment)))
                .apply {
                    attachToRecyclerView(recyclerView)
                    selectedAdapter.itemTouchHelper = this
                }
        }
    }

    override fun handleBack(): Boolean {
        // When the folder list is showing, back stops the loader and goes to the activity.
        // Otherwise it leaves full screen if needed and puts folderAdapter back with zero padding.
        // Both branches return true.
        if (requireView().findViewById<RecyclerView>(R.id.rcv_folder).adapter == folderAdapter) {
            loadTask?.running = false
            loadTask = null
            activity?.onBackPressed()
        } else {
            if (isFullScreen) {
                requireView().findViewById<ImageView>(R.id.ic_fullScreen).performClick()
            }
            // setPadding returns Unit, so the apply receiver is Unit and the block looks up
            // rcv_folder again.
            requireView().findViewById<RecyclerView>(R.id.rcv_folder)
                .setPadding(0, 0, 0, 0).apply {
                    requireView().findViewById<RecyclerView>(R.id.rcv_folder).apply {
                        layoutManager = LinearLayoutManager(this@PickPhotoFragment.context)
                        adapter = folderAdapter
                    }
                }
        }
        return true
    }

    override fun bindListeners() {
        // A null presenter ends the method; a presenter of another type throws here.
        val presenter = presenter as PickPhotoPresenter? ?: return
        // Cleared so that a repeat call rebuilds the albums and does not append to them.
        presenter.albums.clear()
        // The query reads every external image, newest DATE_TAKEN first. A null cursor skips
        // everything below, including the folderAdapter update.
        SlideShowApplication.getContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            ),
            null,
            null,
            MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
        )
            ?.also { cursor ->
                val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val columnIndexFolderName =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // Same column as columnIndexData, so each Bucket's nameImage equals its path.
                val nameImage = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (cursor.moveToNext()) {
                    val path = cursor.getString(columnIndexData)
                    // Rows whose file is gone from disk are dropped.
                    if (File(path).exists()) {
                        val folderName = cursor.getString(columnIndexFolderName)
                        // Albums are matched by display name alone, in order of first appearance.
                        // For example, rows x (Camera), y (Screens) and z (Camera) give Camera [x,
                        // z] and Screens [y], so folders sharing a name merge.
                        val bucketCandidate = presenter.albums.find { it.name == folderName }
                        val nameImageData = cursor.getString(nameImage)

                        if (bucketCandidate != null) {
                            bucketCandidate.buckets.add(Bucket(path, nameImage = nameImageData))
                        } else {
                            val arrayListBucket = arrayListOf(Bucket(path, nameImage = nameImageData))
                            val itemAlbum = Album(folderName, arrayListBucket)
                            presenter.albums.add(itemAlbum)
                        }
                    }
                }
                cursor.close()
                (presenter.getView() as PickPhotoFragment?)?.run {
                    val albumsUpdate = presenter.albums
                    albums.clear()
                    albums.addAll(albumsUpdate)

                    // Mark the paths passed in as already selected
                    if (selectedPaths.isNotEmpty()) {
                        // Each path is checked against every album, and paths found nowhere are
                        // ignored. For a path listed twice, the first pass selects the bucket with
                        // count 1. The second pass raises count to 2 and hands the bucket to
                        // selectedAdapter.add again.
                        for (path in selectedPaths) {
                            for (album in albums) {
                                val bucketUpdate = album.buckets.find { it.path == path }
                                if (bucketUpdate != null && bucketUpdate.isSelected()) {
                                    ++bucketUpdate.count
                                } else {
                                    bucketUpdate?.selected = true
                                    bucketUpdate?.run { ++count }
                                }
                                val index = bucketUpdate?.let { album.buckets.indexOf(it) }
                                index?.let { selectedAdapter.add(album.buckets[it]) }
                            }
                        }
                        // The counter is only written when paths were passed in.
                        requireView().findViewById<TextView>(R.id.tv_selected).text =
                            selectedAdapter.items.size.toString()
                    }
                    // The folder list gets the fragment's list and a full refresh.
                    folderAdapter.albums = albums
                    folderAdapter.notifyDataSetChanged()
                }
            }
    }

    override fun getScreenName() = getString(R.string.photo)

    /**
     * Missing arguments or a missing key leave selectedPaths empty.
     */
    override fun onSetup() {
        selectedPaths.clear()
        selectedPaths.addAll(arguments?.getStringArrayList(KEY_URL) ?: arrayListOf())
    }

    val albums = arrayListOf<Album>()
    val selectedPaths = arrayListOf<String>()

    companion object {
        private const val KEY_URL = "key_url"
        // The paths are stored under KEY_URL, and onSetup reads them back.
        fun newInstance(originalPath: ArrayList<String>): PickPhotoFragment {
            return PickPhotoFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_URL, originalPath)
                }
            }
        }
    }
}
