/*
 * On success the work is posted to the row view. The bitmap is set only if the holder is still
 * bound to an EffectsAdapter at a valid position whose item is this same object, compared by
 * identity.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.view.editor.BorderImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Shows a transition row's loaded icon, unless the recycled row now shows another item. */
class EffectThumbnailListener(
    private val itemView: View,
    private val holder: RecyclerView.ViewHolder,
    private val item: EffectItem
) : RequestListener<Bitmap> {
    /**
     * Returning false leaves failure handling to Glide's usual path.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean) = false

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Posting delays the check, so the holder's position is read when the runnable runs, not
        // when loading ended.
        itemView.post {
            val adapter = holder.bindingAdapter as? EffectsAdapter
            val position = holder.bindingAdapterPosition
            if (adapter != null && position != RecyclerView.NO_POSITION && adapter.listEffects[position] === item) {
                itemView.findViewById<BorderImageView>(R.id.img_effects).setImageBitmap(resource)
            }
        }
        // Returning false also lets Glide deliver the bitmap to its target as usual.
        return false
    }
}
