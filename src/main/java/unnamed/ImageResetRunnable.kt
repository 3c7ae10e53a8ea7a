package unnamed

import com.Aldevan.TopVMaker.common.SlideImageView

/** Frees the image of a slide whose transition has ended. */
class ImageResetRunnable(private val view: SlideImageView) : Runnable {
    override fun run() {
        view.setImageDrawable(null)
    }
}
