package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/** Hands the saved paths of a ThumbnailLoaderThread to its callback on the main thread. */
public final class ThumbnailResultHandler extends Handler {
    public final ThumbnailLoaderThread thread;

    public ThumbnailResultHandler(ThumbnailLoaderThread thread) {
        super(Looper.getMainLooper());
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
        ThumbnailLoaderThread.getCallBack(thread).invoke((ArrayList<String>) msg.obj);
    }
}
