/*
 * Kotlin one-argument callback that shows a received Bitmap in the imgFolder ImageView found
 * inside the given view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageFolderCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final View view;

    @Override
    public Unit invoke(Object obj) {
        // The argument is cast, so a value that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        ((ImageView) this.view.findViewById(ViewIdResources.imgFolder)).setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }

    public ImageFolderCallback(View view) {
        // 1 is the Lambda arity, matching Function1.
        super(1);
        this.view = view;
    }
}
