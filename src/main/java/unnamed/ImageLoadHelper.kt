package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.Aldevan.TopVMaker.R

/** Puts a studio row's loaded thumbnail on its imgStudio. */
class ImageLoadHelper(private val view: View) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) view.findViewById<ImageView>(R.id.imgStudio).setImageBitmap(bitmap)
    }
}
