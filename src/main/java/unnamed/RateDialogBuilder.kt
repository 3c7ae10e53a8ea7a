/*
 * Routes every dialog click through onClick; the lateinit views and stars must be filled in before
 * the first click, and a star's position in stars sets the rating.
 */
package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.Aldevan.TopVMaker.R

/**
 * The rate dialog that UiUtils.showRateDialog builds: a star rating, then the store page for
 * five stars or a feedback mail for fewer, or a reminder later. Each choice writes the prefs that
 * the rate gates read, closes the dialog and runs the callback.
 */
class RateDialogBuilder(val context: Context?, private val callback: RateCallbackAdapter) : View.OnClickListener {
    lateinit var mDialog: Dialog
    val stars = ArrayList<ImageView>()
    lateinit var btn_rate: Button
    lateinit var imvEmoji: ImageView
    lateinit var tvEmoji: TextView
    lateinit var llEmoji: LinearLayout
    lateinit var ll_rate: LinearLayout
    lateinit var ll_btn: LinearLayout
    lateinit var txtContent: TextView
    lateinit var ll_review: LinearLayout
    lateinit var imv_star: View
    var rating = 0

    override fun onClick(v: View) {
        // indexOf gives -1 for non-star views; tapping the third star gives rating 3, selects
        // stars 0 to 2 and shows that star's feeling text.
        val star = stars.indexOf(v)
        when {
            star >= 0 -> {
                rating = star + 1
                stars.forEachIndexed { i, image -> image.isSelected = i < rating }
                llEmoji.visibility = View.VISIBLE
                tvEmoji.text = v.resources.getStringArray(R.array.rate_feelings)[star]
                btn_rate.isClickable = true
            }
            // Below five stars the stars, buttons and star image are hidden and the review layout
            // is shown, where feedback or another button closes the dialog.
            v.id == R.id.btn_rate -> if (rating == 5) {
                Prefs.instance.putInt("key_rate_app", 1)
                openStore(v.context)
                close()
            } else {
                imv_star.visibility = View.GONE
                ll_rate.visibility = View.GONE
                ll_btn.visibility = View.GONE
                ll_review.visibility = View.VISIBLE
            }
            v.id == R.id.btn_feedback -> {
                Prefs.instance.putInt("key_rate_app", 1)
                val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, v.context.getString(R.string.app_name))
                startSafely(v.context, mail)
                close()
            }
            else -> {
                val now = System.currentTimeMillis()
                Prefs.instance.putInt("key_rate_again", 1)
                Prefs.instance.putInt("key_number_start_app", 0)
                Prefs.instance.putLong("key_start_time", now)
                Prefs.instance.putLong("key_time_rate", now)
                close()
            }
        }
    }

    private fun openStore(context: Context) {
        val id = context.packageName
        // The market scheme needs a store app; if none handles it, the store's web page opens.
        if (!startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))) {
            startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /**
     * Returns whether an activity started; NEW_TASK is added because context need not be an
     * activity.
     */
    private fun startSafely(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    private fun close() {
        // Every closing path dismisses first and then runs the callback once.
        mDialog.dismiss()
        callback.onDone()
    }
}
