package unnamed

import java.util.Collections

/** Moves a photo within the selected strip. */
class ItemMoveListener(private val fragment: PickPhotoFragment) {
    fun onItemMove(from: Int, to: Int) {
        Collections.swap(fragment.selectedAdapter.items, from, to)
        fragment.selectedAdapter.notifyItemMoved(from, to)
    }
}
