/*
 * Decides, when invoked for a PreviewFragment, whether to show the rate dialog or finish the host
 * activity. It stops pending replay messages, then counts device videos that have a non-zero
 * duration, a path containing "Sampleworks" and a file that still exists. Only with at least two
 * such videos and no key_rate_app flag does it check the timing rules kept in Prefs. Every path
 * that does not show the dialog finishes the host activity.
 */
package unnamed

import android.provider.MediaStore
import com.Aldevan.TopVMaker.BaseActivity
import com.Aldevan.TopVMaker.SlideShowApplication
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Lambda

class RateCheckAction(private val f: PreviewFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        f.replayHandler.removeCallbacksAndMessages(null)
        val sortOrder =
            MediaStore.Video.Media.DATE_MODIFIED + " desc"
        val c = SlideShowApplication.getContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            null, null, null, sortOrder
        )
        var pathColumn = 0
        var count = 0
        if (c != null) {
            pathColumn = c.getColumnIndex(MediaStore.Images.Media.DATA)
            while (c.moveToNext()) {
                val duration = c.getLong(c.getColumnIndex(MediaStore.Video.Media.DURATION))
                if (duration == 0L) continue
                val paths = c.getString(pathColumn)
                if (paths.contains("Sampleworks") && File(paths).exists()) {
                    count++
                }
            }
            c.close()
        }
        if (count >= 2) {
            val isRateApp = Prefs.instance.getInt("key_rate_app", 0) != 0
            if (!isRateApp) {
                val isRateAgain = Prefs.instance.getInt("key_rate_again", 0)
                val numberStartApp = Prefs.instance.getInt("key_number_start_app", 0)
                val startTime = Prefs.instance.getLong("key_start_time", 0)
                val currTime = Calendar.getInstance().time
                // Milliseconds become whole days, so 8.5 days gives 8, which passes the 7-day
                // check. A key_start_time of 0 measures from the epoch, which makes isOneWeek
                // true.
                var diff = currTime.time - startTime
                var days = diff / (1000 * 60 * 60 * 24)
                val isOneWeek = days >= 7
                val timeOpenPreview = Prefs.instance.getLong("key_time_rate", 0)
                val calendar = Calendar.getInstance()
                val time = calendar.time
                var diff2 = time.time - timeOpenPreview
                // Whole minutes since key_time_rate, so 45 minutes passes the 30-minute check; a
                // stored 0 also measures from the epoch.
                var min = diff2 / (1000 * 60)
                val isOverProcess = min >= 30
                // A key_rate_again of 1 adds the 10-start and one-week rules. A value of 0 needs
                // only the 30 minutes and the preview on top. Any other value finishes the
                // activity.
                if (isRateAgain == 1 && numberStartApp >= 10 && isOneWeek && isOverProcess && isPreviewOnTop) {
                    UiUtils.showRateDialog(f.context, RateDialogAction(f))
                } else if (isRateAgain == 0 && isOverProcess && isPreviewOnTop) {
                    UiUtils.showRateDialog(f.context, RateDialogAction(f))
                } else {
                    f.activity?.finish()
                }
            } else {
                f.activity?.finish()
            }
        } else {
            f.activity?.finish()
        }
    }

    /**
     * True only while the host BaseActivity's current fragment is a PreviewFragment.
     */
    private val isPreviewOnTop: Boolean
        get() = (f.activity as BaseActivity).currentFragment is PreviewFragment
}
