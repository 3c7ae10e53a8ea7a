package unnamed

import android.graphics.Bitmap
import com.Aldevan.TopVMaker.common.SlideImageView

/** Puts a loaded slide image (null when loading failed) on its slide, on the UI thread. */
class SlideImageLoader(private val fragment: VideoSlideshowFragment, private val view: SlideImageView) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) fragment.activity?.runOnUiThread { view.setImageBitmap(bitmap) }
    }
}
