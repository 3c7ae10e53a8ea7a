/*
 * Seek-bar listener that shows the bar's progress as text in a label and applies it as the preview
 * text's size in scaled pixels. For example, progress 24 shows "24" and sets 24sp. The touch
 * callbacks only check their argument.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView textView;
    public final DialogHolder dialogHolder;

    public TextSizeSeekListener(DialogHolder dialogHolder,
                                TextView textView) {
        this.dialogHolder = dialogHolder;
        this.textView = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null seek bar throws from the helper, so the throw null that follows is not reached.
        if (seekBar == null) {
            Intrinsics.throwParameterIsNullException("seekBar");
            throw null;
        }

        TextView textView2 = this.textView;
        // The label is expected to be non-null, and the check throws if it is not.
        Intrinsics.checkExpressionValueIsNotNull(textView2, "textSize");
        textView2.setText(String.valueOf(progress));

        // The preview text may be absent, in which case only the label updates.
        TextView previewText = DialogHolder.getPreviewText(this.dialogHolder);
        if (previewText != null) {
            // COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            Intrinsics.throwParameterIsNullException("seekBar");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            Intrinsics.throwParameterIsNullException("seekBar");
            throw null;
        }
    }
}
