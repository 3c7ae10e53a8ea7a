/*
 * Takes a font loaded asynchronously and applies it, keeping the text style, to a TextView held
 * only weakly. A failed load changes nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public class TypefaceLoadCallback extends ResourcesCompat.FontCallback {

    public final WeakReference viewRef;
    public final FontState owner;

    public TypefaceLoadCallback(FontState owner, WeakReference viewRef) {
        super();
        this.owner = owner;
        this.viewRef = viewRef;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        final FontState textFont = owner;
        final WeakReference view = viewRef;
        // Acts only while the owner is still active. The typeface is stored even if the view has
        // since been garbage collected.
        if (textFont.active) {
            textFont.typeface = typeface;
            TextView textView = (TextView) view.get();
            if (textView != null) {
                textView.setTypeface(typeface, textFont.textStyle);
            }
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }
}
