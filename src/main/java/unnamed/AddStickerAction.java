/*
 * Handles a chosen sticker asset path. It swaps the bottom panel from the status list to the icon
 * scroller, builds a sticker view from the asset bitmap, adds it full-size to the fragment's main
 * layout and selects it. It then records the icon in the bottom view and shows the add-icon bar.
 * It runs as a two-argument Kotlin function whose int argument is unboxed but not used, and it
 * always returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.Aldevan.TopVMaker.view.editor.EditorBottomView;
import com.Aldevan.TopVMaker.view.editor.StickerViewEdit;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddStickerAction extends Lambda implements Function2 {
  public final EditorBottomCallback owner;

  public AddStickerAction(EditorBottomCallback editorBottomCallback) {
    super(2);
    this.owner = editorBottomCallback;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    String str = (String) obj;
    ((Number) obj2).intValue();
    InputStream open = null;
    // The path must be non-null, and a null path throws before any view changes.
    if (str == null) {
      Intrinsics.throwParameterIsNullException("path");
      throw null;
    }
    ScrollView scrollView = (ScrollView) owner.view
        .findCachedViewById(ViewIdResources.scr_icon);
    Intrinsics.checkExpressionValueIsNotNull(scrollView, "scr_icon");
    // Showing the icon scroller and hiding the status list keeps only one of the two panels
    // visible.
    scrollView.setVisibility(View.VISIBLE);

    RecyclerView recyclerView = (RecyclerView) owner.view
        .findCachedViewById(ViewIdResources.recyclerview_icon_status);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerview_icon_status");
    recyclerView.setVisibility(View.GONE);
    EditorView callBackOf = EditorBottomView.getCallBack(owner.view);
    // The sticker is built only when an editor callback is set, and the cast below requires that
    // callback to be a VideoSlideshowFragment.
    if (callBackOf != null) {
      LinearLayout linearLayout = (LinearLayout) owner.view.findCachedViewById(ViewIdResources.linear_icon);
      Intrinsics.checkExpressionValueIsNotNull(linearLayout, "linear_icon");
      final int childCount = linearLayout.getChildCount();
      VideoSlideshowFragment videoSlideShowFragment = (VideoSlideshowFragment) callBackOf;
      StickerViewEdit stickerView = new StickerViewEdit(SlideShowApplication.companion.getInstance());
      try {
        // The linear_icon child count is appended to the path, so the tag differs as icons
        // accumulate: with 0 children the tag is the path plus "0", and with 1 child it is the
        // path plus "1".
        stickerView.setTag(str + childCount);
        Context context = videoSlideShowFragment.getContext();
        if (context != null) {
          AssetManager assets = context.getAssets();
          if (assets != null) {
            // Removing the asset URL prefix leaves a path relative to the assets folder, which is
            // what AssetManager.open expects.
            open = assets.open(kotlin.text.StringsKt.replace(str, "file:///android_asset/", "", false));
          }
        }
        stickerView.setBitmap(BitmapFactory.decodeStream(open), 0);
        if (open != null) open.close();
        stickerView.setOperationListener(new IconStickerListener(videoSlideShowFragment, stickerView));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = (RelativeLayout) videoSlideShowFragment.findCachedView(ViewIdResources.rlMain);
        relativeLayout.addView(stickerView, layoutParams);
        videoSlideShowFragment.selectSticker(stickerView);
      } catch (Exception e) {
        Logger.INSTANCE.log("-- error resize bitmap  in addStickerView function");
      }
    }
    EditorBottomView bottomView = owner.view;
    LinearLayout linearLayout2 = (LinearLayout) bottomView.findCachedViewById(ViewIdResources.linear_icon);
    Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "linear_icon");
    bottomView.addIconStatus(str, linearLayout2.getChildCount());
    owner.view.showAddIconBar();
    return Unit.INSTANCE;
  }
}
