/*
 * Kotlin Function1 that turns a Bitmap into a brush sticker in the editor. A disabled
 * StickerViewEdit tagged with tag plus "9999" is added to fill the main RelativeLayout, and the
 * same bitmap is registered with the bottom editor view using 9999 and tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.Aldevan.TopVMaker.view.editor.EditorBottomView;
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit;

public final class StickerAddCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final VideoSlideshowFragment editor;
  public final String tag;

  public StickerAddCallback(VideoSlideshowFragment editor, String tag) {
    // Arity 1 matches the single Bitmap argument.
    super(1);
    this.editor = editor;
    this.tag = tag;
  }


  @Override
  public Object invoke(Object value) {
    // Any other argument type throws ClassCastException here.
    Bitmap bitmap = (Bitmap) value;
    StickerViewEdit viewEdit = new StickerViewEdit(SlideShowApplication.Companion.getInstance());
    viewEdit.setTag(tag + "9999");
    viewEdit.setBitmapBrush(bitmap);
    viewEdit.setEnabled(false);
    viewEdit.setOperationListener(new BrushStickerListener(this, viewEdit));

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    ((RelativeLayout) editor.findCachedView(ViewIdResources.rlMain)).addView(viewEdit, params);

    ((EditorBottomView) editor.findCachedView(ViewIdResources.editor_bottom_view)).addBrush(bitmap, 9999, tag);

    // Function1 must return a value, so Unit stands for no result.
    return kotlin.Unit.INSTANCE;
  }
}
