/*
 * Thread that starts a thumbnail load for the Bucket at the current position. The bucket's path is
 * requested at 480 by 480 and center-cropped, with an ImageLoadListener wrapped around a
 * SaveBitmapCallback for that position. Static accessors expose position, buckets, handler and
 * callback, and let the position be set and a load be started from outside an instance.
 */
package unnamed;

import com.Aldevan.TopVMaker.SlideShowApplication;
import com.Aldevan.TopVMaker.model.Bucket;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThumbnailLoaderThread extends Thread {
  public int position;
  public final ArrayList<Bucket> buckets;
  public final Function1<ArrayList<String>, Unit> callBack;
  public boolean running;
  public final ArrayList<String> paths;
  public final ThumbnailResultHandler handler;

  public ThumbnailLoaderThread(ArrayList<Bucket> listSelected, Function1<? super ArrayList<String>, Unit> callBack) {
    this.buckets = listSelected;
    // The raw cast drops the wildcard, since Java cannot assign Function1<? super
    // ArrayList<String>, Unit> to the exact type directly.
    this.callBack = (Function1<ArrayList<String>, Unit>) (Function1) callBack;
    this.running = true;
    this.paths = new ArrayList<>();
    this.handler = new ThumbnailResultHandler(this);
  }

  public static final Function1 getCallBack(ThumbnailLoaderThread thread) {
    return thread.callBack;
  }

  public static final ThumbnailResultHandler getHandler(ThumbnailLoaderThread thread) {
    return thread.handler;
  }

  public static final int getPosition(ThumbnailLoaderThread thread) {
    return thread.position;
  }

  public static final ArrayList getBuckets(ThumbnailLoaderThread thread) {
    return thread.buckets;
  }

  @Override
  public void run() {
    // position defaults to 0; an out-of-range value, or an empty list, throws
    // IndexOutOfBoundsException on this thread.
    loadThumbnail(this.position, (this.buckets.get(this.position)).path);
  }

  public static final void loadThumbnail(ThumbnailLoaderThread thread, int pos, String path) {
    thread.loadThumbnail(pos, path);
  }

  public static final void setPosition(ThumbnailLoaderThread thread, int position) {
    thread.position = position;
  }

  public final void loadThumbnail(int pos, String path) {
    // The callback gets this thread and pos, so the requested index is known when it runs.
    SaveBitmapCallback callback = new SaveBitmapCallback(this, pos);
    GlideHelper.load(path, GlideHelper.with(SlideShowApplication.getContext()))
        .apply(new RequestOptions().override(480, 480)
            .centerCrop())
        .addListener(new ImageLoadListener(callback)).submit();
  }
}
