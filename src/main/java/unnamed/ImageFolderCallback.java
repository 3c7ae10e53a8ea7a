package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class ImageFolderCallback extends BaseProvider implements Callback1 {
    public final View view;

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ((ImageView) this.view.findViewById(ViewIdResources.imgFolder)).setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }

    public ImageFolderCallback(View view) {
        super(1);
        this.view = view;
    }
}
