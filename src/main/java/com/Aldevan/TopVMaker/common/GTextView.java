/*
 * A TextView that, when built with XML attributes, turns off font padding and applies the typeface
 * named by its fontName attribute, loaded from the assets folder "fonts/". Typefaces that load are
 * kept in a static map keyed by font name, so all instances share one Typeface per name. The
 * one-argument constructor skips attribute handling and keeps the default padding and typeface.
 */
package com.Aldevan.TopVMaker.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import com.Aldevan.TopVMaker.R;

public final class GTextView extends TextView {
    public static final GTextView nullInstance = null;
    public static final Map<String, Typeface> typefaceCache = new LinkedHashMap<>();

    public GTextView(Context context) {
        super(context);
    }

    /**
     * Returns the cached typeface when one exists. Otherwise it creates the typeface from "fonts/"
     * plus the name and caches it. Any exception while creating returns null and stores nothing,
     * so a font that failed is tried again on the next call.
     */
    public static final Typeface loadTypeface(Context context, String fontName) {
        Typeface cached = typefaceCache.get(fontName);
        Typeface result;
        if (cached != null) {
            result = cached;
        } else {
            try {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                typefaceCache.put(fontName, typeface);
                result = typeface;
            } catch (Exception e) {
                return null;
            }
        }

        return result;
    }

    public GTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs);
    }

    public GTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyAttributes(attrs);
    }

    /**
     * Called only by the constructors that take attributes. With null attrs it only disables font
     * padding.
     */
    public final void applyAttributes(AttributeSet attrs) {
        this.setIncludeFontPadding(false);
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.GTextView);
            // An absent or unloadable font
            // keeps the default typeface.
            String fontName = array.getString(R.styleable.GTextView_fontName);
            if (fontName != null) {
                try {
                    Context context = this.getContext();
                    Typeface typeface = loadTypeface(context, fontName);
                    if (typeface != null) {
                        this.setTypeface(typeface);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Releases the TypedArray, so it must come after every read from the array.
            array.recycle();
        }
    }
}
