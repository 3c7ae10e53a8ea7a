/*
 * Acts on a preview icon by index: 2 opens the music picker with the preview as target fragment
 * and request code 1, and other indexes share the preview's video through the app's FileProvider
 * authority.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.Aldevan.TopVMaker.R
import java.io.File

/** The preview's icons: 0 shares the video to Instagram, 1 through the chooser, 3 to Facebook; 2 opens the music picker. */
class PreviewClickListener(private val index: Int, private val fragment: PreviewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (index == 2) {
            val music = MusicFragment.newInstance(null)
            music.setTargetFragment(fragment, 1)
            fragment.addFragment(music, true)
            return
        }
        val context = v.context
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(PreviewFragment.getVideoPath(fragment)))
        val share = Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(share, context.getString(R.string.share))
        // Indexes 0 and 3 name a target app; any other index leaves app null and goes straight to
        // the chooser.
        val app = when (index) {
            0 -> "com.instagram.android"
            3 -> "com.facebook.katana"
            else -> null
        }
        try {
            // If the named app is missing, ActivityNotFoundException falls back to the chooser.
            fragment.startActivity(if (app == null) chooser else Intent(share).setPackage(app))
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(chooser)
        }
    }
}
