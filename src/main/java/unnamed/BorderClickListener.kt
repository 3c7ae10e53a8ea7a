package unnamed

import android.view.View
import android.widget.ImageView
import com.Aldevan.TopVMaker.R

/** The border above the selected strip toggles full screen like ic_fullScreen. */
class BorderClickListener(private val fragment: PickPhotoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireView().findViewById<ImageView>(R.id.ic_fullScreen).performClick()
    }
}
