package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Stand-in for AppCompat's TintTypedArray. */
public class StyledAttributes {
    public TypedArray array;

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        StyledAttributes attributes = new StyledAttributes();
        attributes.array = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
        return attributes;
    }

    public ColorStateList getColorStateList(int index) { return array.getColorStateList(index); }
    public int getInt(int index, int defValue) { return array.getInt(index, defValue); }
    public int getResourceId(int index, int defValue) { return array.getResourceId(index, defValue); }
    public boolean hasValue(int index) { return array.hasValue(index); }
}
