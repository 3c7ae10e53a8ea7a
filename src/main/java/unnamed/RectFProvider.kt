package unnamed

import android.graphics.RectF
import com.Aldevan.TopVMaker.common.HighLightView

/** The highlight's border: the view's bounds. */
class RectFProvider(private val view: HighLightView) : () -> RectF {
    override fun invoke() = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
}
