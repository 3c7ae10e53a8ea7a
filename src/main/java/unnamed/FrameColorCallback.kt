package unnamed

import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.common.CustomBrushView

/** A colour picked in the brush screen: the brush draws with it (eraser off). */
class FrameColorCallback(private val fragment: BrushFragment) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val brush = fragment.requireView().findViewById<CustomBrushView>(R.id.brush_view)
        brush.color = color
        brush.eraser = false
    }
}
