/*
 * Extends OutputSink with the calls the editor's presenter and bottom view make; index is
 * read-only to them.
 */
package unnamed

import com.Aldevan.TopVMaker.view.editor.EditorBottomView

/** The slideshow editor screen: what its presenter and its EditorBottomView call. */
interface EditorView : OutputSink {
    val index: Int
    fun reloadVideo()
    /**
     * EffectSelectedAction calls this when handed a null item.
     */
    fun finishHost()
    fun showToast(message: String)
    fun setStickerTiming(startPercent: Long, endPercent: Long, name: String)
    /**
     * EffectSelectedAction calls this after its toast with the chosen item's name.
     */
    fun setTransitionMode(mode: EditorBottomView.TransitionMode)
    fun onSectionSelected(section: EditorBottomView.Section?)
    fun onEffectSelected(item: EffectItem)
    fun onBackgroundSelected(item: BackgroundItem)
    fun onImageSelected(path: String)
    fun onAddIcon()
}
