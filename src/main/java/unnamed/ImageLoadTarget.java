package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows a loaded frame at alpha 150 on imageView (on its thread); the effect's cursor becomes this frame's. */
public final class ImageLoadTarget implements Function1<Bitmap, Unit> {
    public final TranslucentEffect effect;
    public final ImageView imageView;
    public final int cursor;

    public ImageLoadTarget(TranslucentEffect effect, ImageView imageView, int cursor) {
        this.effect = effect;
        this.imageView = imageView;
        this.cursor = cursor;
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        Bitmap shown = effect.withTransparency(bitmap);
        imageView.post(() -> {
            effect.cursor = cursor;
            imageView.setImageBitmap(shown);
        });
        return Unit.INSTANCE;
    }
}
