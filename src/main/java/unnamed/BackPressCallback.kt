package unnamed

import android.app.Activity

/**
 * What home's back does once the rate dialog (code 0) or the home ad (codes 1 and 2) is done:
 * it leaves the app.
 */
class BackPressCallback(private val code: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
