/*
 * Handles a sticker's operations in the editor reached through host. Deleting removes the brush
 * whose key is the sticker's String tag, then detaches the sticker from rlMain; selecting moves
 * edit mode to the new sticker.
 */
package unnamed

import android.widget.RelativeLayout
import com.Aldevan.TopVMaker.view.editor.EditorBottomView
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit

class BrushStickerListener(private val host: StickerAddCallback, private val stickerView: StickerViewEdit): StickerViewEdit.OperationListener {
    override fun onDelete() {
        val brush = host.editor.requireView().findViewById<EditorBottomView>(ViewIdResources.editor_bottom_view)
        brush.removeBrush(stickerView.getTag() as String)

        host.editor.requireView().findViewById<RelativeLayout>(ViewIdResources.rlMain).removeView(stickerView)
    }

    override fun onEditStarted(stickerViewEdit: StickerViewEdit) {
    }

    override fun onSelected(stickerViewEdit: StickerViewEdit) {
        // The old sticker leaves edit mode before the new one enters it, so at most one stays in
        // edit mode; reselecting the same view leaves it in edit mode.
        host.editor.selectedSticker?.setInEdit(false)
        host.editor.selectedSticker = stickerViewEdit
        host.editor.selectedSticker?.setInEdit(true)
    }
}
