/*
 * Runs the brush screen: a drawing view over a loaded image, with five toolbar icons for color,
 * line width, eraser, undo and redo. Each icon's click listener changes the drawing view or swaps
 * which control row is visible, then calls updateColorFilter so that only that icon is tinted.
 * Color and line width share one slot: showColorFrames shows the color list and hides the size
 * slider and its preview, and the width icon does the reverse. The image path is stored in the
 * arguments bundle by newInstance and read in initData, which loads the image with Glide and sets
 * up the header actions.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.CustomBrushView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView

class BrushFragment : BaseProgressFragment() {
     /**
      * Read from the current view on each use, so it works only while the view exists.
      */
     val listIcon : ArrayList<ImageView> get() =
         arrayListOf<ImageView>(
             requireView().findViewById<AppCompatImageView>(R.id.imgChangeColor),
             requireView().findViewById<AppCompatImageView>(R.id.imgChangeLineWidth),
             requireView().findViewById<AppCompatImageView>(R.id.imgEraser),
             requireView().findViewById<AppCompatImageView>(R.id.imgUndo),
             requireView().findViewById<AppCompatImageView>(R.id.imgRedo)
         )

    /**
     * Held on the fragment rather than on the view, so one adapter is reused if the view is
     * recreated.
     */
    private var frameAdapter : FrameColorAdapter? =  null
    private var path: String? = null



    /**
     * Tints the tapped icon pink and clears the tint on all the others.
     */
    fun updateColorFilter(changeColor: ImageView) {


        listIcon.forEach {
            // Views compare by identity here, which works because listIcon and the click handlers
            // both look the views up in the same current view.
            if (it == changeColor) {
                it.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(changeColor.context, R.color.background_pink),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            } else it.setColorFilter( null )
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brush
    }

    override fun showsBannerAd(): Boolean {
        return false
    }

    override fun initViews() {

        val imgChangeColor = requireView().findViewById<AppCompatImageView>(R.id.imgChangeColor)
        val imgChangeLineWidth = requireView().findViewById<AppCompatImageView>(R.id.imgChangeLineWidth)
        val imgEraser = requireView().findViewById<AppCompatImageView>(R.id.imgEraser)
        val imgUndo = requireView().findViewById<AppCompatImageView>(R.id.imgUndo)
        val imgRedo = requireView().findViewById<AppCompatImageView>(R.id.imgRedo)

        // The line-width icon starts out highlighted.
        updateColorFilter(imgChangeLineWidth)

        val recycleColorFrame = requireView().findViewById<RecyclerView>(R.id.recycleView_frame_color)
        recycleColorFrame.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val changeSize = requireView().findViewById<SeekBar>(R.id.seekBar_change_size_brush)


        // The listener resizes the preview circle while the slider is dragged and applies the
        // circle's width to the brush on release.
        changeSize.setOnSeekBarChangeListener(
            BrushSizeChangeListener(this)
        )
        imgChangeColor.setOnClickListener {
            showColorFrames()
            updateColorFilter(imgChangeColor)


        }
        imgChangeLineWidth.setOnClickListener {
            // Line-width mode shows the size slider and its preview and hides the color list, the
            // reverse of showColorFrames.
            requireView().findViewById<SeekBar>(R.id.seekBar_change_size_brush).visibility = View.VISIBLE
            requireView().findViewById<CircleImageView>(R.id.imgMaxSize).visibility = View.VISIBLE

            requireView().findViewById<RecyclerView>(R.id.recycleView_frame_color).visibility = View.GONE
            updateColorFilter(imgChangeLineWidth)
        }

        imgEraser.setOnClickListener {
            requireView().findViewById<CustomBrushView>(R.id.brush_view).eraser = true
            updateColorFilter(imgEraser)
        }

        imgUndo.setOnClickListener {
            requireView().findViewById<CustomBrushView>(R.id.brush_view).undo()
            updateColorFilter(imgUndo)
        }
        imgRedo.setOnClickListener {
            requireView().findViewById<CustomBrushView>(R.id.brush_view).redo()
            updateColorFilter(imgRedo)
        }
        // Initial brush state is a fixed color, a width taken from the same minimum-size dimension
        // the size listener starts from, and the eraser off.
        requireView().findViewById<CustomBrushView>(R.id.brush_view).color = Color.parseColor("#111111")
        requireView().findViewById<CustomBrushView>(R.id.brush_view).setWidth(
            resources.getDimension(R.dimen.layout_time_min_size_brush))
        requireView().findViewById<CustomBrushView>(R.id.brush_view).eraser = false



    }

    override fun bindListeners() {

    }

    override fun initData() {
        // This is null when the fragment was not created through newInstance.
        path = arguments?.getString(KEY_PATH)

        // The image loads through the application instance, so the request follows the
        // application's lifecycle rather than this fragment's. Both caches are off, so the file is
        // read fresh each time, and submit() passes the bitmap to ImageLoadCallback instead of
        // loading it into a view.
        Glide.with(SlideShowApplication.instance).asBitmap()
            .load(path)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
            .addListener(ImageLoadListener(ImageLoadCallback(this)))
            .submit()

        // The header may be absent. The right action is built with 0 and the left with 1, and each
        // receives this fragment.
        header?.setRightAction(action = BrushHeaderAction(0, this))

        header?.setLeftAction(BrushHeaderAction(1, this))
    }

    override fun getScreenName(): String { return this.getString(R.string.brush_fragment) }

    override fun onDestroyView() {
        // Resets the drawing view's bitmap while the view is being torn down.
        requireView().findViewById<CustomBrushView>(R.id.brush_view).recreateBitmap()
        super.onDestroyView()
    }


    companion object {
        private const val KEY_PATH = "key_path"

        fun newInstance(path: String): BrushFragment {
            val brushFragment = BrushFragment()
            // The path travels in the arguments bundle, which the fragment framework restores when
            // it recreates the fragment.
            brushFragment.arguments = Bundle().apply { putString(KEY_PATH, path) }
            return brushFragment
        }
    }

    fun showColorFrames() {
        requireView().findViewById<SeekBar>(R.id.seekBar_change_size_brush).visibility = View.GONE
        requireView().findViewById<CircleImageView>(R.id.imgMaxSize).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recycleView_frame_color).visibility = View.VISIBLE

        // The color adapter is created once, the first time the colors are shown, and attached
        // to the list of the current view.
        if (frameAdapter == null) {
            val frameColorCallback = FrameColorCallback(this)
            frameAdapter = FrameColorAdapter(frameColorCallback)
        }
        // The adapter is reassigned on every call because the list may belong to a newer view than
        // the one it was first attached to.
        requireView().findViewById<RecyclerView>(R.id.recycleView_frame_color).adapter = frameAdapter
    }

}
