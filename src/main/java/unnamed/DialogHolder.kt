/*
 * Each show() inflates a fresh layout and refills the input, dialog and preview fields, which
 * TextSizeSeekListener, DialogShowListener and getPreviewText read. OK copies non-blank text into
 * the preview and passes it on; blank text only closes the dialog.
 */
package unnamed

import android.app.Activity
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Aldevan.TopVMaker.R

/**
 * The add-text dialog: the text, its size (TextSizeSeekListener) and a preview. OK hands the
 * preview, holding the typed text, to onText.
 */
class DialogHolder(val activity: Activity, private val onText: (TextView) -> Unit) {
    var editText: EditText? = null
    var dialog: AlertDialog? = null
    private var previewText: TextView? = null

    fun show() {
        val view = activity.layoutInflater.inflate(R.layout.dialog_add_text, null)
        editText = view.findViewById(R.id.input_add_text)
        previewText = view.findViewById(R.id.tv_text)
        val seekBar = view.findViewById<SeekBar>(R.id.text_seekbar)
        seekBar.setOnSeekBarChangeListener(TextSizeSeekListener(this, view.findViewById(R.id.text_size)))
        // The listener is attached first, so it sees the start value 24 whenever that differs from
        // the layout's progress.
        seekBar.progress = 24
        dialog = AlertDialog.Builder(activity).setView(view)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val text = editText?.text?.toString().orEmpty()
                if (text.isNotBlank()) {
                    previewText?.text = text
                    previewText?.let(onText)
                }
            }.create()
        // The listener is set before show() so it runs for this showing.
        dialog?.setOnShowListener(DialogShowListener(this))
        dialog?.show()
    }

    companion object {
        /**
         * Gives other classes the private preview; it is null before the first show().
         */
        @JvmStatic
        fun getPreviewText(holder: DialogHolder): TextView? = holder.previewText
    }
}
