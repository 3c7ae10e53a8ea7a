package unnamed

import androidx.appcompat.app.AlertDialog
import com.Aldevan.TopVMaker.R

/** The editor's leave dialog: OK releases the player and leaves, Cancel closes the dialog. */
class AlertDialogFactory(private val fragment: VideoSlideshowFragment) : () -> AlertDialog {
    override fun invoke(): AlertDialog = UiUtils.createAlertDialog(
        fragment.requireContext(),
        message = fragment.getString(R.string.exit_message),
        positive = fragment.getString(R.string.ok),
        negative = fragment.getString(R.string.cancel),
    ) { fragment.releasePlayerAndExit() }
}
