package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import com.Aldevan.TopVMaker.R

/** Shows the slide under the brush once Glide has loaded it (called off the main thread). */
class ImageLoadCallback(private val fragment: BrushFragment) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        fragment.view?.post {
            fragment.view?.findViewById<ImageView>(R.id.img_background)?.setImageBitmap(bitmap)
        }
    }
}
