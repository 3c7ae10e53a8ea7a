package unnamed

import android.app.Activity
import android.content.Intent
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.common.CustomBrushView
import java.io.File

/**
 * The brush header's actions. 0 (Done) saves the drawing as a PNG in the temp folder and hands its
 * path to the target fragment under "key_brush", then goes back. 1 is back.
 */
class BrushHeaderAction(private val type: Int, private val fragment: BrushFragment) : () -> Unit {
    override fun invoke() {
        if (type == 0) {
            val bitmap = fragment.requireView().findViewById<CustomBrushView>(R.id.brush_view).paintBit
            val file = File(FileUtils.getTempFolderPath(), "brush_" + System.currentTimeMillis() + ".png")
            if (FileUtils.saveBitmapAsPng(bitmap, file.absolutePath) == null) return
            fragment.targetFragment?.onActivityResult(fragment.targetRequestCode, Activity.RESULT_OK,
                Intent().putExtra("key_brush", file.absolutePath))
        }
        fragment.activity?.onBackPressed()
    }
}
