/*
 * Starting a save first stops the fragment's earlier loader by clearing its running flag. It then
 * keeps the new thread in loadTask, so a later tap can stop it the same way. The selection is
 * copied before the thread starts, so changes to the strip made during the save do not change the
 * saved set.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.Aldevan.TopVMaker.CreateVideoActivity
import com.Aldevan.TopVMaker.PickPhotoActivity

/**
 * The pick-photo header's actions. 0 (Done) saves the selected photos as 480x480 JPEGs, then
 * opens the editor, or from PickPhotoActivity returns them to it. 1 is back.
 */
class HeaderAction(private val type: Int, private val fragment: PickPhotoFragment) : () -> Unit {
    override fun invoke() {
        if (type == 1) {
            fragment.handleBack()
            return
        }
        val selected = ArrayList(fragment.selectedAdapter.items)
        if (selected.isEmpty()) return
        // The source paths are taken before saving, in the strip's order, and are sent in their
        // own extra next to the saved paths.
        val originals = ArrayList(selected.map { it.path })
        fragment.loadTask?.running = false
        fragment.loadTask = ThumbnailLoaderThread(selected) { paths ->
            val activity = fragment.activity
            // Inside PickPhotoActivity the paths go back as the result and the screen closes. Any
            // other host opens the editor. A fragment with no activity drops the result.
            if (activity is PickPhotoActivity) {
                activity.setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("result", paths).putStringArrayListExtra("key_url", originals))
                activity.finish()
            } else if (activity != null) {
                activity.startActivity(Intent(activity, CreateVideoActivity::class.java).putStringArrayListExtra("key_data", paths).putStringArrayListExtra("key_original", originals))
            }
        }.apply { start() }
    }
}
