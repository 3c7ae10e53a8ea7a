package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a loaded frame at alpha 150 on imageView (on its thread); the adapter's cursor becomes this frame's. */
public final class ImageLoadTarget implements Function1<Bitmap, Unit> {
    public final SlideShowAdapter adapter;
    public final ImageView imageView;
    public final int cursor;

    public ImageLoadTarget(SlideShowAdapter adapter, ImageView imageView, int cursor) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.cursor = cursor;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        Bitmap shown = adapter.withTransparency(bitmap);
        imageView.post(() -> {
            adapter.cursor = cursor;
            imageView.setImageBitmap(shown);
        });
        return Unit.INSTANCE;
    }
}
