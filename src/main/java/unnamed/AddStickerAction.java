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
    // A null path is rejected before any view is changed.
    if (str == null) {
      Intrinsics.throwParameterIsNullException("path");
      throw null;
    }
    ScrollView scrollView = (ScrollView) owner.bottomView
        .findCachedView(ViewIdResources.scr_icon);
    Intrinsics.checkExpressionValueIsNotNull(scrollView, "scr_icon");
    scrollView.setVisibility(View.VISIBLE);

    RecyclerView recyclerView = (RecyclerView) owner.bottomView
        .findCachedView(ViewIdResources.recyclerview_icon_status);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerview_icon_status");
    recyclerView.setVisibility(View.GONE);
    OutputSink callBackOf = EditorBottomView.getCallBackOf(owner.bottomView);
    if (callBackOf != null) {
      LinearLayout linearLayout = (LinearLayout) owner.bottomView.findCachedView(ViewIdResources.linear_icon);
      Intrinsics.checkExpressionValueIsNotNull(linearLayout, "linear_icon");
      // Read before the sticker is added, so the tag is the path plus the current icon count:
      // "a.png" with 3 icons gives "a.png3".
      final int childCount = linearLayout.getChildCount();
      // This cast is outside the try, so a callback that is not a VideoSlideshowFragment throws
      // instead of being logged.
      VideoSlideshowFragment videoSlideShowFragment = (VideoSlideshowFragment) callBackOf;
      StickerViewEdit stickerView = new StickerViewEdit(SlideShowApplication.companion.getInstance());
      try {
        stickerView.setTag(str + childCount);
        Context context = videoSlideShowFragment.getContext();
        if (context != null) {
          AssetManager assets = context.getAssets();
          if (assets != null) {
            open = assets.open(Preconditions.replace(str, "file:///android_asset/", "", false, 4));
          }
        }
        stickerView.setBitmap(BitmapFactory.decodeStream(open), 0);
        stickerView.setOperationListener(new StickerEditListener2(videoSlideShowFragment, stickerView));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout relativeLayout = (RelativeLayout) videoSlideShowFragment.findCachedView(ViewIdResources.rlMain);
        View view = stickerView;
        relativeLayout.addView(view, layoutParams);
        videoSlideShowFragment.selectSticker(stickerView);
      } catch (Exception e) {
        Logger.instance.log((Object) "-- error resize bitmap  in addStickerView function");
      }
    }
    EditorBottomView bottomView = owner.bottomView;
    LinearLayout linearLayout2 = (LinearLayout) bottomView.findCachedView(ViewIdResources.linear_icon);
    Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "linear_icon");
    // The icon count is read again here and passed as the new icon's index.
    EditorBottomView.addStatusIcon(bottomView, str, linearLayout2.getChildCount());
    EditorBottomView.runShowStatusBar(owner.bottomView);
    return Unit.INSTANCE;
  }
}
