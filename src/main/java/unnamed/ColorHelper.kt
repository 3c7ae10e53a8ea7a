/*
 * Resolves a colour resource to ARGB through ContextCompat, callable statically from Java.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

object ColorHelper {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
