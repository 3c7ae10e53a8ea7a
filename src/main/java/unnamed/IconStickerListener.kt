package unnamed

import android.widget.RelativeLayout
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.editor.EditorBottomView
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit

class IconStickerListener(
    private val owner: VideoSlideshowFragment,
    stickerViewEdit: StickerViewEdit
) : StickerViewEdit.Listener {
    /**
     * Fixed per listener, so removeSticker removes this sticker, not whichever one is selected.
     */
    private val stickerView = stickerViewEdit

    // Moves edit mode from the previously selected sticker to the newly selected one.
    override fun onStickerSelected(edit: StickerViewEdit) {
        owner.selectedSticker?.setInEdit(false)
        owner.selectedSticker = edit
        owner.selectedSticker?.setInEdit(true)
    }

    override fun onStickerClick(edit: StickerViewEdit) {

    }

    // Drops the sticker's entry from the bottom bar (keyed by the view's tag) and removes the view itself.
    override fun removeSticker() {
        // requireView throws if the fragment's view does not exist.
        val bottomView = owner.requireView().findViewById<EditorBottomView>(R.id.editor_bottom_view)
        // The cast throws on a null or non-String tag, leaving the view in place.
        bottomView.removeIconStatus(stickerView.tag as String)
        owner.requireView().findViewById<RelativeLayout>(R.id.rlMain).removeView(stickerView)
    }
}
